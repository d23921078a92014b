/*
 * Parses text as a Short for short targets; out-of-range input like "32768" throws
 * NumberFormatException, and other types yield null.
 */
package alroza.parsers

import java.lang.reflect.Type

import alroza.TextParser

internal class ShortParser : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return when {
            Short::class.java == targetType || targetType.typeName == Short::class.javaObjectType.name -> textValue.toShort()
            else -> null
        }
    }
}
