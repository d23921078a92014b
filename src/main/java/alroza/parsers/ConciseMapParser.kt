/*
 * Parses delimited key/value text into a map for generic map targets. parse checks the target's
 * shape first. convertStringToMap then strips an optional clear or append prefix, splits the text
 * into entries and each entry into a key and a value, and converts both through the configured
 * text parsers. A failure at any step, including a malformed entry, makes parse return null.
 */
package alroza.parsers

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import alroza.AlrozaSettings
import alroza.TextParser
import alroza.isGenericContainer
import alroza.parseText

internal class ConciseMapParser(
    val settings: AlrozaSettings) : TextParser {

    fun convertStringToMap(textValue: String, targetType: Type): Map<Any?, Any?> {
        var textValue = textValue
        val resultMap: MutableMap<Any?, Any?> = mutableMapOf()
        // Only one prefix is honored, and clear is checked first. The prefix string itself is kept
        // in the result as a key mapped to true.
        if (textValue.startsWith(settings.clearContainerPrefix)) {
            textValue = textValue.substring(settings.clearContainerPrefix.length)
            resultMap[settings.clearContainerPrefix] = true
        }
        else if (textValue.startsWith(settings.appendContainerPrefix)) {
            textValue = textValue.substring(settings.appendContainerPrefix.length)
            resultMap[settings.appendContainerPrefix] = true
        }
        // Text that is empty after the prefix yields only the marker entry, or an empty map.
        if (textValue.isNotEmpty()) {
            val parameterizedType = targetType as ParameterizedType
            // Both type arguments must be plain classes. A nested generic such as List<String>
            // fails this cast, and parse returns null.
            val mapKeyType = parameterizedType.actualTypeArguments[0] as Class<*>
            val mapValueType = parameterizedType.actualTypeArguments[1] as Class<*>
            // With listSeparator ',' and keyToValSeparator '=', "a=1,b=x=y" gives the pairs (a,1)
            // and (b,x=y), because limit 2 leaves later separators in the value.
            val map = textValue
                .split(settings.listSeparator).map { it.split(settings.keyToValSeparator, limit = 2) }
                .map {
                    if (it.size != 2) error("Illegal map format: '$textValue'")
                    Pair(it[0], it[1])
                }
                .map {
                    val typedKey = parseText(settings.textParsers, it.first, mapKeyType)
                    val typedVal = parseText(settings.textParsers, it.second, mapValueType)
                    Pair(typedKey, typedVal)
                }
                .toMap()
            resultMap.putAll(map)
        }
        return resultMap
    }

    override fun parse(textValue: String, targetType: Type): Any? {
        if (!isGenericContainer(targetType, MutableMap::class.java)) {
            return null
        } else {
            return try {
                convertStringToMap(textValue, targetType)
            } catch (ex: Throwable) {
                null
            }
        }
    }
}
