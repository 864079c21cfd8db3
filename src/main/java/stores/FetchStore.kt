package stores

import java.util.concurrent.ConcurrentHashMap

/**
 * Values fetched per key by [fetcher]. [fetch] describes a fetch that runs only when its [Fetch.data]
 * is called; each answer is kept, so [cached] gives the last value fetched for a key.
 */
class FetchStore<K : Any, V : Any>(private val fetcher: suspend (K) -> V) {

    private val values = ConcurrentHashMap<K, V>()

    /** One fetch of a key: calling [data] runs it, keeps the answer and returns it. */
    class Fetch<V>(val data: suspend () -> V)

    fun fetch(key: K): Fetch<V> = Fetch {
        fetcher(key).also { values[key] = it }
    }

    /** The last value fetched for [key], or null. */
    fun cached(key: K): V? = values[key]

    fun clear(key: K) {
        values.remove(key)
    }
}
