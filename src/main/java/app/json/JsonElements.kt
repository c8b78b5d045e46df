package app.json

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

// Checks whether the descriptor is of a primitive or enum kind
fun SerialDescriptor.isNullable(): Boolean = this.isNullableKind()

/**
 * Only primitive and enum kinds count here; every class, list, map or polymorphic descriptor
 * returns false.
 */
private fun SerialDescriptor.isNullableKind(): Boolean {
    return kind is PrimitiveKind || kind == SerialKind.ENUM
}

// Encodes a value into a JSON element tree using this json instance
fun Json.encodeToJsonElement(value: Any?, serializer: SerializationStrategy<Any?>): JsonElement {
    // Set by the encoder's callback. If the encoder never calls it, reading result throws
    // UninitializedPropertyAccessException.
    lateinit var result: JsonElement
    val encoder = JsonTreeEncoder(this) { result = it }
    encoder.encodeSerializableValue(serializer, value)
    return result
}
