/*
 * Error result paired with its origin, which FetchResult.getOrThrow rethrows as the stored error.
 */
package app.store3

import app.search4.ComposeUtils

data class SourcedError(
    val error: Throwable,
    override val origin: ComposeUtils,
) : StoreError() {
    override fun toString(): String {
        return "Exception(error=$error, origin=$origin)"
    }
}
