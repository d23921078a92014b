/*
 * Holds the mutable options the text parsers read: boolean words, separators, container prefixes,
 * the Jackson mapper, and the ordered parser list that parseText walks. Several parsers receive
 * this object itself, so later changes to its fields affect how they parse.
 */
package alroza

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import alroza.parsers.BooleanParser
import alroza.parsers.ByteParser
import alroza.parsers.ConciseListParser
import alroza.parsers.ConciseMapParser
import alroza.parsers.ConciseSetParser
import alroza.parsers.DoubleParser
import alroza.parsers.FloatParser
import alroza.parsers.IntParser
import alroza.parsers.JsonParser
import alroza.parsers.LogLevelParser
import alroza.parsers.LongParser
import alroza.parsers.ShortParser
import alroza.parsers.StringParser

class AlrozaSettings {
    // Only lowercase entries can match, since BooleanParser lowercases the text.
    var booleanTrueStates: Set<String> = setOf("true", "yes", "on", "1")
    var booleanFalseStates: Set<String> = setOf("false", "no", "off", "0")
    /**
     * Splits list, set and map entries, so "a:1,b:2" becomes "a:1" and "b:2".
     */
    var listSeparator: String = ","
    var keyToValSeparator: String = ":"
    /**
     * Checked before the append prefix and kept as a list's first element, so "!1,2" parses as
     * ["!", 1, 2].
     */
    var clearContainerPrefix: String = "!"
    var appendContainerPrefix: String = "+"
    var objectMapper: ObjectMapper = jacksonObjectMapper()

    // Json comes last: the concise parsers turn any failure into null so that it gets its turn.
    var textParsers: List<TextParser> = listOf(
        StringParser(),
        BooleanParser(this),
        ByteParser(),
        ShortParser(),
        IntParser(),
        LongParser(),
        FloatParser(),
        DoubleParser(),
        LogLevelParser(),
        ConciseListParser(this),
        ConciseSetParser(this),
        ConciseMapParser(this),
        JsonParser(this))
}
