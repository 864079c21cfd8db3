package app.playlist5

/**
 * Change notice on the cache's event stream: one key ([CacheKey]) or every key ([AllKeys]).
 */
internal sealed class CacheEvent

/**
 * Stands for every key of the cache, emitted after a delete-all.
 */
internal object AllKeys : CacheEvent() {
    override fun toString(): String = "AllKeys"
}
