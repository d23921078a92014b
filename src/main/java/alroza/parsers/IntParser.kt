/*
 * Parses text as an Int for int or Integer targets; overflowing text like "2147483648" throws
 * NumberFormatException.
 */
package alroza.parsers

import java.lang.reflect.Type

import alroza.TextParser

internal class IntParser : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return when {
            Int::class.java == targetType || targetType.typeName == Int::class.javaObjectType.name -> textValue.toInt()
            else -> null
        }
    }
}
