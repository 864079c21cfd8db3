/*
 * Store state holding a non-null value and, optionally, its producing fetcher.
 */
package app.store3

data class ValueState(
    val value: Any,
    val origin: NamedFetcher? = null,
) : StoreState() {
    override fun toString(): String {
        return "Data(value=$value, origin=$origin)"
    }
}
