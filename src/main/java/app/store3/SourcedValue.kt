/*
 * Successful result paired with its origin; getOrThrow returns the value, which may be null.
 */
package app.store3

import app.search4.ComposeUtils

data class SourcedValue(
    val value: Any?,
    override val origin: ComposeUtils,
) : FetchResult() {
    override fun toString(): String {
        return "Data(value=$value, origin=$origin)"
    }
}
