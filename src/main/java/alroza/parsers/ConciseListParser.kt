/*
 * Hands text for generic list targets to convertStringToList with the shared settings; a Throwable
 * from that call and a non-list target both yield null.
 */
package alroza.parsers

import java.lang.reflect.Type

import alroza.AlrozaSettings
import alroza.TextParser
import alroza.convertStringToList
import alroza.isGenericContainer

internal class ConciseListParser(val settings: AlrozaSettings) : TextParser {
    override fun parse(textValue: String, targetType: Type): Any? {
        return if (isGenericContainer(targetType, MutableList::class.java)) {
            try {
                convertStringToList(textValue, targetType, settings)
            }
            catch (ex: Throwable) {
                null
            }
        }
        else {
            null
        }
    }
}
