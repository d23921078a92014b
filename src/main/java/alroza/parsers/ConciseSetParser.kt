/*
 * Builds a set for generic MutableSet targets from the list convertStringToList returns, so
 * duplicate elements collapse; errors and non-set targets both give null.
 */
package alroza.parsers

import java.lang.reflect.Type

import alroza.AlrozaSettings
import alroza.TextParser
import alroza.convertStringToList
import alroza.isGenericContainer

internal class ConciseSetParser(val settings: AlrozaSettings) : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return if (isGenericContainer(targetType, MutableSet::class.java)) {
            try {
                convertStringToList(textValue, targetType, settings).toSet()
            } catch (ex: Throwable) {
                null
            }
        } else {
            null
        }
    }
}
