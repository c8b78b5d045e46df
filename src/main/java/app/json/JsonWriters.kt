package app.json

import kotlinx.serialization.json.Json

// Creates the composer matching the pretty-print setting of the json instance
fun createWriter(sb: JsonWriter, json: Json): JsonComposer =
    if (json.configuration.prettyPrint) PrettyJsonWriter(sb, json) else JsonComposer(sb)
