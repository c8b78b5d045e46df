package app.json

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

// Resolves contextual and inline descriptors to the descriptor they stand for
fun SerialDescriptor.resolveDescriptor(module: SerializersModule): SerialDescriptor = when {
    // A contextual descriptor with nothing registered in the module resolves to itself.
    kind == SerialKind.CONTEXTUAL -> {
        val openClass = module.getContextualDescriptor(this)
        val resolved = openClass?.resolveDescriptor(module)
        resolved ?: this
    }

    // Unwraps recursively, so an inline class wrapping another inline class resolves to the
    // innermost descriptor.
    isInline -> getElementDescriptor(0).resolveDescriptor(module)

    else -> this
}

// Determines which JSON node type we should write for this descriptor
fun Json.selectMode(
    desc: SerialDescriptor
): WriteMode {
    val k = desc.kind
    return when {
        k is PolymorphicKind -> WriteMode.POLY_OBJ
        k == StructureKind.LIST -> WriteMode.LIST
        k == StructureKind.MAP -> {
            // Element 0 of a map descriptor describes the keys. Only primitive or enum keys are
            // written as an object; other keys need allowStructuredMapKeys, otherwise this throws.
            val valueDesc = desc.getElementDescriptor(0).resolveDescriptor(serializersModule)

            // Keys that can be represented as keys in a map
            when (valueDesc.kind) {
                is PrimitiveKind, SerialKind.ENUM -> WriteMode.MAP
                // JSON object for map
                else ->
                    if (this.configuration.allowStructuredMapKeys) WriteMode.LIST
                    // Array for map otherwise
                    else throw invalidKeyKindException(valueDesc)
            }
        }

        else -> WriteMode.OBJ
    }
}
