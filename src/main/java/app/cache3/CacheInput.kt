/*
 * Pairs a cache key with the reflected type used to deserialize cached values.
 */
package app.cache3

import java.lang.reflect.Type

data class CacheInput(val key: String, val type: Type)
