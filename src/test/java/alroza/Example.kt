/*
 * Prints four sample parses under default settings: a list of Int, a map of String to Long, a
 * Boolean from "yes", and a File path.
 */
package alroza

import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
fun main() {
    val settings = AlrozaSettings()
    println(parseText(settings.textParsers, "1,2,3", typeOf<List<Int>>().javaType))
    println(parseText(settings.textParsers, "a:1,b:2", typeOf<Map<String, Long>>().javaType))
    println(parseText(settings.textParsers, "yes", Boolean::class.java))
    println(parseText(settings.textParsers, "/tmp/notes.txt", File::class.java))
}
