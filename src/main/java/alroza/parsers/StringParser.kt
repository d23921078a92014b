/*
 * Returns the text unchanged when the target is exactly String, and null for any other type.
 */
package alroza.parsers

import java.lang.reflect.Type

import alroza.TextParser

internal class StringParser : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return when {
            String::class.java == targetType -> textValue
            else -> null
        }
    }
}
