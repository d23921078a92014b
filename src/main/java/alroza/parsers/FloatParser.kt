/*
 * Parses text with toFloat for float or java.lang.Float targets; malformed text throws, and other
 * targets yield null.
 */
package alroza.parsers

import java.lang.reflect.Type

import alroza.TextParser

internal class FloatParser : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return when {
            Float::class.java == targetType || targetType.typeName == Float::class.javaObjectType.name -> textValue.toFloat()
            else -> null
        }
    }
}
