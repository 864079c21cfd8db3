package app.store3

import app.search4.ComposeUtils

/**
 * A class to name a fetcher.
 */
data class NamedFetcher(val name: String?) : ComposeUtils() {
    /**
     * The name may be null and then prints as "Fetcher(name=null)".
     */
    override fun toString(): String {
        return "Fetcher(name=$name)"
    }
}
