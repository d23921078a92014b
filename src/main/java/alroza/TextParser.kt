package alroza

import java.lang.reflect.Type

/** Turns text into a value of the target type, or returns null when the type is not its own. */
interface TextParser {
    fun parse(textValue: String, targetType: Type): Any?
}
