package app.coroutine3

import valdedex.ValdeDexApi
import app.galvinix.SwitchingFlow
import app.flow.timing.FlowCaching
import app.flow4.FlowSource
import cache.LocalStorageCache
import util.lazy.LazyFactory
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
    val queryStore = LazyFactory.create(RepositoryStoreInitializer(this, 0))

    val musicStore = LazyFactory.create(RepositoryStoreInitializer(this, 1))

    val videoStore = LazyFactory.create(RepositoryStoreInitializer(this, 2))

    val hintsStore = LazyFactory.create(RepositoryStoreInitializer(this, 3))

    val historyStore = LazyFactory.create(RepositoryStoreInitializer(this, 4))

    val refreshChannel: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * searchFlow re-runs whenever refreshChannel emits, so refresh and prefetch must emit after
     * the store call.
     */
    val searchFlow = FlowCaching.refreshingFlow(
        SwitchingFlow(
            CollectCoroutine(
                this, null
            )
        ), refreshChannel
    )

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
