package app.store3

import app.search4.ComposeUtils

/**
 * Data, an error or a status, together with its origin.
 */
sealed class FetchResult {
    abstract val origin: ComposeUtils
    /**
     * Only SourcedValue returns a value, which may be null. Every other case throws.
     */
    fun getOrThrow(): Any? = when (this) {
        is SourcedValue -> value
        is StoreError -> when (this) {
            is SourcedError -> throw error
        }
        else -> throw NullPointerException("there is no data in $this")
    }
}
