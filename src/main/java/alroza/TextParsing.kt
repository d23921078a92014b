package alroza

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Returns the first non-null result of the parsers, asked in order; an exception from a parser
 * goes on to the caller.
 */
fun parseText(textParsers: List<TextParser>, textValue: String, targetType: Type): Any? {
    for (parser in textParsers) {
        parser.parse(textValue, targetType)?.let { return it }
    }
    throw IllegalArgumentException("No parser for '$textValue' as ${targetType.typeName}")
}

internal fun isGenericContainer(targetType: Type, containerClass: Class<*>): Boolean {
    return targetType is ParameterizedType && targetType.rawType == containerClass
}

/**
 * A leading clear or append prefix is stripped and kept as a marker element at the front; the
 * rest is split at the list separator and each piece parsed as the type's argument.
 */
internal fun convertStringToList(textValue: String, targetType: Type, settings: AlrozaSettings): List<Any?> {
    var textValue = textValue
    val resultList: MutableList<Any?> = mutableListOf()
    // Clear is checked first, so at most one marker is added.
    if (textValue.startsWith(settings.clearContainerPrefix)) {
        textValue = textValue.substring(settings.clearContainerPrefix.length)
        resultList.add(settings.clearContainerPrefix)
    }
    else if (textValue.startsWith(settings.appendContainerPrefix)) {
        textValue = textValue.substring(settings.appendContainerPrefix.length)
        resultList.add(settings.appendContainerPrefix)
    }
    if (textValue.isNotEmpty()) {
        val elementType = (targetType as ParameterizedType).actualTypeArguments[0]
        textValue.split(settings.listSeparator).mapTo(resultList) {
            parseText(settings.textParsers, it, elementType)
        }
    }
    return resultList
}
