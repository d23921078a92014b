package alroza.parsers

import java.lang.reflect.Type

import alroza.TextParser

internal class DoubleParser : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return when {
            // Primitive or boxed Double; unparseable text throws NumberFormatException.
            Double::class.java == targetType || targetType.typeName == Double::class.javaObjectType.name -> textValue.toDouble()
            else -> null
        }
    }
}
