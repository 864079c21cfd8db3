package app.playlist5

/**
 * Internal key wrapper for cache operations
 */
internal data class CacheKey(val key: Any?) : CacheEvent() {
    /**
     * Prints as Key(...) rather than the data-class default CacheKey(key=...).
     */
    override fun toString(): String = "Key(key=$key)"
}
