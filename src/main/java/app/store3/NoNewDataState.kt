/*
 * Fetch result saying the named fetcher finished without any new data.
 */
package app.store3

data class NoNewDataState(override val origin: NamedFetcher) : FetchResult() {
    override fun toString(): String {
        return "NoNewData(origin=$origin)"
    }
}
