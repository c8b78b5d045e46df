/*
 * Composer that tracks nesting depth for indented output. beginObject raises the depth, dedent
 * lowers it, and endObject writes a newline plus one indent string per current level.
 */
package app.json

import kotlinx.serialization.json.Json

// Composer that writes JSON with line breaks and indentation
class PrettyJsonWriter(
    writer: JsonWriter,
    private val json: Json
) : JsonComposer(writer) {
    private var indentLevel = 0

    override fun beginObject() {
        setWritingFirst(true)
        indentLevel++
    }

    override fun endObject() {
        setWritingFirst(false)
        print("\n")
        repeat(indentLevel) { print(json.configuration.prettyPrintIndent) }
    }

    override fun writeColonSpace() {
        print(' ')
    }

    override fun dedent() {
        indentLevel--
    }
}
