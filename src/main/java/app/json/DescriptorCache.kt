/*
 * Two-level cache that maps a serial descriptor, then a CacheKey, to a value, creating each inner
 * map on the first put for its descriptor.
 */
package app.json

import kotlinx.serialization.descriptors.SerialDescriptor

// Caches values per descriptor and key
class DescriptorCache {
    private val cache = createCacheMap<SerialDescriptor, MutableMap<CacheKey, Any>>(16)

    fun get(descriptor: SerialDescriptor, key: CacheKey): Any? =
        cache[descriptor]?.get(key)

    fun getOrPut(
        descriptor: SerialDescriptor,
        key: CacheKey,
        defaultValue: () -> Any
    ): Any =
        get(descriptor, key)
            ?: defaultValue().also { put(descriptor, key, it) }

    fun put(descriptor: SerialDescriptor, key: CacheKey, value: Any) {
        cache.getOrPut(descriptor) { createCacheMap(2) }[key] = value
    }

    /**
     * Without an equals override, keys match by instance identity only.
     */
    class CacheKey
}
