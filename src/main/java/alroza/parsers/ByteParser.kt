/*
 * Parses text into a Byte for byte or java.lang.Byte targets; other targets yield null.
 */
package alroza.parsers

import java.lang.reflect.Type

import alroza.TextParser

internal class ByteParser : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return when {
            // Out-of-range text such as "128" throws NumberFormatException.
            Byte::class.java == targetType || targetType.typeName == Byte::class.javaObjectType.name -> textValue.toByte()
            else -> null
        }
    }
}
