/*
 * Parses text with Jackson for any target type the configured object mapper can build a reader
 * for. It returns null when no reader can be built or when neither parse attempt gives a value.
 */
package alroza.parsers

import com.fasterxml.jackson.databind.ObjectReader
import com.fasterxml.jackson.databind.type.TypeFactory

import java.lang.reflect.Type

import alroza.AlrozaSettings
import alroza.TextParser

internal class JsonParser(val settings: AlrozaSettings) : TextParser {
    fun tryParse(text: String, reader : ObjectReader) : Any? {
        return try {
            reader.readValue<Any>(text)
        } catch (x : Throwable)
        {
            null
        }
    }

    override fun parse(textValue: String, targetType: Type): Any? {
        val reader = try {
            val javaType = TypeFactory.defaultInstance().constructType(targetType)
            settings.objectMapper.readerFor(javaType)
        } catch (x : Throwable)
        {
            return null
        }
        // First try the text as a JSON string literal, then as raw JSON.
        val quotedText = "\"" + textValue.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
        // A null from the quoted attempt, whether from a failure or from JSON null, falls through
        // to the raw text.
        tryParse(quotedText, reader)?.let { return it }
        return tryParse(textValue, reader)
    }
}
