/*
 * Checks parseText with the default AlrozaSettings parser list, one test per kind of target, from
 * booleans and numbers through concise containers to Json-shaped types and text that no parser
 * takes. The last test changes settings fields and the parser list in place, then checks that
 * later parses follow them.
 */
package alroza

import com.fasterxml.jackson.databind.DeserializationFeature
import java.io.File
import java.lang.reflect.Type
import java.util.logging.Level
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

data class Point(val x: Int, val y: Int)

enum class Color { RED, GREEN }

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> type(): Type = typeOf<T>().javaType

class TextParsingTest {
    private val settings = AlrozaSettings()

    private fun parse(text: String, type: Type) = parseText(settings.textParsers, text, type)

    @Test
    fun booleans() {
        assertEquals(true, parse("Yes", Boolean::class.java))
        assertEquals(false, parse("off", Boolean::class.javaObjectType))
        assertFailsWith<IllegalArgumentException> { parse("maybe", Boolean::class.java) }
    }

    @Test
    fun numbers() {
        assertEquals(12.toByte(), parse("12", Byte::class.java))
        assertEquals((-3).toShort(), parse("-3", Short::class.javaObjectType))
        assertEquals(70000, parse("70000", Int::class.java))
        assertEquals(5000000000L, parse("5000000000", Long::class.javaObjectType))
        assertEquals(1.5f, parse("1.5", Float::class.java))
        assertEquals(2.25, parse("2.25", Double::class.javaObjectType))
        // 300 is above Byte's maximum of 127, so the NumberFormatException reaches the test
        // instead of passing on to later parsers.
        assertFailsWith<NumberFormatException> { parse("300", Byte::class.java) }
        assertFailsWith<NumberFormatException> { parse("x1", Int::class.javaObjectType) }
    }

    @Test
    fun strings() {
        // Separators and surrounding spaces survive, since the String parser comes first and its
        // result ends the search.
        assertEquals(" a,b:c ", parse(" a,b:c ", String::class.java))
    }

    @Test
    fun logLevels() {
        assertEquals(Level.WARNING, parse("WARNING", Level::class.java))
        assertEquals(Level.INFO, parse("800", Level::class.java))
    }

    @Test
    fun conciseLists() {
        assertEquals(listOf(1, 2, 3), parse("1,2,3", type<List<Int>>()))
        assertEquals(listOf("!", 1, 2), parse("!1,2", type<List<Int>>()))
        assertEquals(listOf("+"), parse("+", type<List<Int>>()))
        // Splitting "[1,2]" gives "[1" and "2]", neither of which is an int, so this result
        // depends on the fallback past the concise parsers.
        assertEquals(listOf(1, 2), parse("[1,2]", type<List<Int>>()))
    }

    @Test
    fun conciseSets() {
        // Comparing as a list checks that the set keeps first-seen order and drops the second "b".
        assertEquals(listOf("b", "a"), (parse("b,a,b", type<Set<String>>()) as Set<*>).toList())
    }

    @Test
    fun conciseMaps() {
        assertEquals(mapOf("a" to 1L, "b" to 2L), parse("a:1,b:2", type<Map<String, Long>>()))
        // A map records the prefix as a key mapped to true, where a list keeps it as an element.
        assertEquals(mapOf("!" to true, "a" to 1L), parse("!a:1", type<Map<String, Long>>()))
        assertEquals(mapOf("+" to true), parse("+", type<Map<String, Long>>()))
        // Only the first key-value separator splits the entry, so the colon inside the value
        // stays.
        assertEquals(mapOf("url" to "http://x"), parse("url:http://x", type<Map<String, String>>()))
        assertEquals(mapOf("a" to listOf(1, 2)), parse("""{"a":[1,2]}""", type<Map<String, List<Int>>>()))
    }

    @Test
    fun json() {
        assertEquals(Point(1, 2), parse("""{"x":1,"y":2}""", Point::class.java))
        assertEquals(Color.GREEN, parse("GREEN", Color::class.java))
        assertEquals(File("C:\\temp\\x"), parse("C:\\temp\\x", File::class.java))
    }

    @Test
    fun textThatNoParserTakes() {
        // IllegalArgumentException is the type parseText throws when every parser returns null.
        assertFailsWith<IllegalArgumentException> { parse("not json", Point::class.java) }
    }

    @Test
    fun changedSettings() {
        // The parsers read these fields at parse time, so the new values apply without rebuilding
        // the parser list.
        settings.booleanTrueStates = setOf("ja")
        settings.listSeparator = ";"
        settings.keyToValSeparator = "="
        settings.clearContainerPrefix = "~"
        assertEquals(true, parse("JA", Boolean::class.java))
        assertFailsWith<IllegalArgumentException> { parse("yes", Boolean::class.java) }
        assertEquals(listOf("~", 1, 2), parse("~1;2", type<List<Int>>()))
        assertEquals(mapOf("a" to 1, "b" to 2), parse("a=1;b=2", type<Map<String, Int>>()))
        // Copying the mapper and reassigning it lets the next Point parse ignore the unknown "z"
        // property.
        settings.objectMapper = settings.objectMapper.copy()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        assertEquals(Point(1, 2), parse("""{"x":1,"y":2,"z":3}""", Point::class.java))
        // Prepended, this parser answers every String target first. The list parser looks up
        // settings.textParsers for its elements, so "ab" and "c" come back uppercased.
        settings.textParsers = listOf(object : TextParser {
            override fun parse(textValue: String, targetType: Type) =
                if (targetType == String::class.java) textValue.uppercase() else null
        }) + settings.textParsers
        assertEquals(listOf("AB", "C"), parse("ab;c", type<List<String>>()))
    }
}
