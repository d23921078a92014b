/*
 * Converts text to a Boolean for primitive or boxed boolean targets by looking it up in the
 * configured true and false state sets; other targets yield null.
 */
package alroza.parsers

import java.lang.reflect.Type
import java.util.Locale

import alroza.AlrozaSettings
import alroza.TextParser

internal class BooleanParser(val settings: AlrozaSettings) : TextParser {
    fun parseBoolean(text: String): Boolean {
        // Lowercasing uses the default locale, so only lowercase set entries can match; text found
        // in neither set throws instead of returning null.
        val lower = text.lowercase(Locale.getDefault())
        if (settings.booleanTrueStates.contains(lower)) {
            return true
        }
        if (settings.booleanFalseStates.contains(lower)) {
            return false
        }
        throw IllegalArgumentException("Not a boolean: $text")
    }

    override fun parse(textValue: String, targetType: Type): Any? {
        return when {
            Boolean::class.java == targetType || targetType.typeName == Boolean::class.javaObjectType.name -> parseBoolean(textValue)
            else -> null
        }
    }
}
