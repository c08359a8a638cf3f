package parsing

import probe.Failed
import probe.ProbeOutcome
import probe.Succeeded

/** Reads values from a command's text output. */
object OutputParser {
    /** The number on the line that starts with the key ("key: 42" or "key=42"). */
    @JvmStatic
    fun parseNumber(text: String, key: String): ProbeOutcome {
        for (line in text.lines()) {
            val trimmed = line.trim()
            if (trimmed.startsWith(key)) {
                val number = trimmed.substring(key.length).trimStart(':', '=', ' ', '\t').split(' ', '\t').first()
                val value = number.toLongOrNull() ?: return Failed(NumberFormatException(trimmed))
                return Succeeded(value)
            }
        }
        return Failed(NoSuchElementException(key))
    }
}
