/*
 * Parses text into a Long for primitive or boxed long targets; malformed or overflowing text
 * throws, and other types get null.
 */
package alroza.parsers

import java.lang.reflect.Type

import alroza.TextParser

internal class LongParser : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return when {
            Long::class.java == targetType || targetType.typeName == Long::class.javaObjectType.name -> textValue.toLong()
            else -> null
        }
    }
}
