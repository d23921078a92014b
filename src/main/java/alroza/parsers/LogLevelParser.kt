/*
 * Resolves Level names or integer strings with Level.parse, only for the exact Level class;
 * unknown text throws IllegalArgumentException.
 */
package alroza.parsers

import java.lang.reflect.Type
import java.util.logging.Level

import alroza.TextParser

internal class LogLevelParser : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return if (Level::class.java == targetType) {
            Level.parse(textValue)
        } else {
            null
        }
    }
}
