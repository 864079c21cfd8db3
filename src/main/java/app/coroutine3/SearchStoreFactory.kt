/*
 * A single function whose behaviour is chosen by factoryType. Types 3, 2 and 1 take a StoreBuilder
 * and build a source of truth with createSot, each with its own storage name, store type,
 * StoreMapper and key factory. Types 0 and 4, and any other value, take query parameters and
 * return a cache-key string. SearchStores passes types 2, 3 and 1 to createStore, and those
 * builders create key factories 0, 4 and 5 themselves.
 */
package app.coroutine3

import app.storage.StoreBuilder
import com.meldetor.appcompose.api.model.SearchHintsQueryParameters
import com.meldetor.appcompose.api.model.SearchQueryParameters
import com.meldetor.appcompose.repository.HintsStoreType
import com.meldetor.appcompose.repository.SearchMusicStoreType
import com.meldetor.appcompose.repository.SearchVideoStoreType
import app.ui.playlist.PlaylistUiUtils
import app.sot.createSot
import text.StringUtils

class SearchStoreFactory(
    val store: SearchStores,
    val factoryType: Int,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts arg to the type it expects, so a mismatched arg throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (factoryType) {
        // Builds the music search store
        3 -> {
            // The StoreBuilder's storage becomes the first argument to createSot.
            val params = arg as StoreBuilder
            val cacheProvider = params.storage
            // Key type 0 builds music keys with SearchStores.buildCacheKey.
            val keyFactory = SearchStoreFactory(store, 0)
            val keyGenerator = StoreMapper(9)
            // The 12-hour searchCacheDuration goes in as the last createSot argument.
            val truncator = SearchStores.searchCacheDuration
            createSot(
                cacheProvider, "search_music", SearchMusicStoreType().type,
                keyGenerator, keyFactory, truncator
            )
        }

        // Cache key of the music search store
        0 -> {
            val params = arg as SearchQueryParameters
            SearchStores.buildCacheKey(params)
        }

        // Builds the hints store
        2 -> {
            val params = arg as StoreBuilder
            val cacheProvider = params.storage
            // Key type 4 keys the hints cache by query, type and maxResults.
            val keyFactory = SearchStoreFactory(store, 4)
            val keyGenerator = StoreMapper(10)
            val truncator = SearchStores.searchCacheDuration
            createSot(
                cacheProvider, "hints", HintsStoreType().type,
                keyGenerator, keyFactory, truncator
            )
        }

        // Cache key of the hints store
        4 -> {
            val params = arg as SearchHintsQueryParameters
            // The key is the query passed through truncateWithHash with limit 200, then "_", the
            // type's rawValue, "_" and maxResults.
            StringUtils.startBuilder(
                PlaylistUiUtils.truncateWithHash(200, params.query), "_"
            ).append(params.type?.rawValue).append("_")
                .append(params.maxResults).toString()
        }

        // Builds the video search store
        1 -> {
            val params = arg as StoreBuilder
            val cacheProvider = params.storage
            // No branch matches type 5, so it reaches else and builds keys with buildCacheKey, as
            // the music store does.
            val keyFactory = SearchStoreFactory(store, 5)
            val keyGenerator = StoreMapper(11)
            val truncator = SearchStores.searchCacheDuration
            createSot(
                cacheProvider, "search_videos", SearchVideoStoreType().type,
                keyGenerator, keyFactory, truncator
            )
        }

        // Cache key of the video search store
        else -> {
            // Reached for type 5 and for any type not listed above.
            val params = arg as SearchQueryParameters
            SearchStores.buildCacheKey(params)
        }
    }
}
