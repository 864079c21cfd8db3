package app.coroutine3

import valdedex.ValdeDexApi
import app.galvinix.SwitchingFlow
import app.flow.timing.refreshingFlow
import app.flow4.FlowSource
import app.store.FlowStore
import app.text.CacheExpiry
import com.meldetor.appcompose.api.model.AiRateLimitStatus
import com.meldetor.appcompose.api.model.NameAndId
import com.meldetor.appcompose.api.model.PendingAiFeedbackStatus
import com.meldetor.appcompose.api.model.ValdeDexTheme
import cache.LocalStorageCache
import util.lazy.LazyFactory
import util.lazy.LazyRef
import stores.StoresManager
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Repository backed by lazily created stores; signals [refreshChannel] after each refresh or prefetch.
 */
class SearchRepository(
    val composeApiService: ValdeDexApi,
    val storesManager: StoresManager,
    val localCacheProvider: LocalStorageCache,
) {
    /**
     * The index tells RepositoryStoreInitializer which store to build; each store is created on
     * first access.
     */
    val queryStore = LazyFactory.create(StoreProvider(this, 0)) as LazyRef<FlowSource<Unit, String>>

    val musicStore = LazyFactory.create(StoreProvider(this, 1)) as LazyRef<FlowStore<Unit, List<ValdeDexTheme>>>

    val videoStore = LazyFactory.create(StoreProvider(this, 2)) as LazyRef<FlowStore<Unit, List<NameAndId>>>

    val hintsStore = LazyFactory.create(StoreProvider(this, 3)) as LazyRef<FlowStore<Unit, List<AiRateLimitStatus>>>

    val historyStore = LazyFactory.create(StoreProvider(this, 4)) as LazyRef<FlowSource<Long, PendingAiFeedbackStatus>>

    val refreshChannel: MutableSharedFlow<Any?> = MutableSharedFlow()

    /** The local cache the sources of truth (ids 0 and 4 of StoreProvider) read and write. */
    val storage: LocalStorageCache get() = localCacheProvider

    /** Registers the fetch-backed stores (ids 1 to 3 of StoreProvider). */
    val storeFactory: CacheExpiry = CacheExpiry(storesManager, localCacheProvider)

    /** Fetcher of the playlist template themes store (StoreProvider id 1). */
    suspend fun fetchThemes(): Any = FetchContinuation(this)(Unit)

    /**
     * searchFlow re-runs whenever refreshChannel emits, so refresh and prefetch must emit after
     * the store call.
     */
    val searchFlow = SwitchingFlow {
            collectCoroutine(
                this
            )
        }.refreshingFlow(refreshChannel)

    suspend fun refresh() {
        (queryStore.value as FlowSource<Unit, Any>).refresh(Unit)
        // Emitting after the store call lets collectors re-read once the refresh has been issued.
        refreshChannel.emit(Unit)
    }

    suspend fun prefetch(query: String) {
        (queryStore.value as FlowSource<Unit, Any>).prefetch(Unit, query)
        refreshChannel.emit(Unit)
    }
}
