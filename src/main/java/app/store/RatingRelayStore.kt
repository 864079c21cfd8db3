package app.store

import java.util.concurrent.ConcurrentHashMap

/**
 * One value per key, made by [create] on the first read of that key and kept until [cache] is
 * cleared (on sign-out).
 */
class RatingRelayStore<K : Any, V : Any>(private val create: (K) -> V) {
    val cache: MutableMap<K, V> = ConcurrentHashMap()

    operator fun get(key: K): V = cache.getOrPut(key) { create(key) }
}
