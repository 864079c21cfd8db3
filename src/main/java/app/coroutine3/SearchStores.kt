/*
 * Holds lazily made stores for search hints, music search and video search. Each store is built by
 * createStore from the storesManager, a fetcher that forwards query parameters to the API, the
 * 12-hour searchCacheDuration and a SearchStoreFactory type. That factory builds the source of
 * truth and its cache keys, and music and video keys come from buildCacheKey.
 */
package app.coroutine3

import duration.DurationConversions
import duration.TimeUnitKind
import valdedex.ValdeDexApi
import app.playlist5.ProportionalTruncator
import com.meldetor.appcompose.api.model.SearchQueryParameters
import app.store.createStore
import app.text.CacheExpiry
import util.lazy.LazyFactory

/**
 * Search stores and the cache key builder they share.
 */
class SearchStores(
    val composeApiService: ValdeDexApi,
    val storesManager: CacheExpiry,
) {
    /**
     * FetchHintsContinuation fetches the hints, and factory type 2 builds their source of truth.
     */
    val hintsStore = LazyFactory.create { createStore(storesManager, FetchHintsContinuation(this)::invoke, searchCacheDuration, null, SearchStoreFactory(this, 2)) }

    val musicStore = LazyFactory.create { createStore(storesManager, MusicSearchContinuation(this)::invoke, searchCacheDuration, null, SearchStoreFactory(this, 3)) }

    /**
     * Factory type 1 builds the video store, whose keys come from type 5.
     */
    val videoStore = LazyFactory.create { createStore(storesManager, VideoSearchContinuation(this)::invoke, searchCacheDuration, null, SearchStoreFactory(this, 1)) }

    companion object {
        /**
         * Also handed to createSot by each SearchStoreFactory builder.
         */
        val searchCacheDuration = DurationConversions.toDuration(12, TimeUnitKind.HOURS)

        /**
         * Joins all query parts with "_"; when the key would exceed 233 bytes,
         * the parts longer than an equal share are shortened.
         */
        fun buildCacheKey(params: SearchQueryParameters): String {
            // Null fields become empty parts, so there are always eight parts in fixed positions.
            val queryId = params.query ?: ""
            val sortBy = params.sortBy ?: ""
            // A list filter is joined with ";" and kept as one part.
            val category = params.categoryFilters?.joinToString(";") ?: ""
            val rhythm = params.rhythmFilters?.joinToString(";") ?: ""
            val specialty = params.specialtyFilters?.joinToString(";") ?: ""
            val bpm = params.bpmFilters?.joinToString(";") ?: ""
            val page = params.page?.toString() ?: ""
            val resultsPerPage = params.resultsPerPage?.toString() ?: ""
            val cacheKey = listOf(queryId, sortBy, category, rhythm, specialty, bpm, page, resultsPerPage)
            // Sizes are UTF-8 byte counts, and the "_" separators are not included in totalBytes.
            val entries = cacheKey.map { part ->
                val bytes = part.toByteArray(Charsets.UTF_8)
                Pair(part, bytes.size)
            }
            val totalBytes = entries.sumOf { it.second }
            val maxBytes = 233
            return if (totalBytes <= maxBytes) {
                entries.joinToString(separator = "_") { it.first }
            } else {
                // With eight parts, this is floor(233 / 8) = 29 bytes per part.
                val limitPerPart = kotlin.math.floor((maxBytes.toFloat() / entries.size.toFloat())).toInt()
                // Adds up only the parts of at most 29 bytes, which stay whole.
                val limitedBytes = entries.sumOf { (_, size) -> if (size > limitPerPart) 0 else size }
                val remainingBytes = maxBytes - limitedBytes
                // Example: a 300-byte query with page "1" and resultsPerPage "20" gives a total of
                // 303, so the other parts sum to 3. The truncator then gets (29, 300, 230).
                entries.joinToString(
                    separator = "_",
                    transform = ProportionalTruncator(limitPerPart, totalBytes - limitedBytes, remainingBytes)
                )
            }
        }
    }
}
