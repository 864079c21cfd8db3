package app.database2

import app.cache3.PageCache
import app.cache3.StoreParams
import app.store.FlowStore
import app.zumba.providers.KeyedStore
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst

/** Builds a lazily made value of [owner]; [kind] selects which. */
class Initializer(val owner: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The paged store of a StoreParams: each page request is loaded through its request
        // source and kept in a page cache for the params' duration; the store is cleared with
        // the other stores of its manager.
        14 -> {
            val params = owner as StoreParams
            val manager = params.storesManager
            val store = FlowStore<Any, Any>(
                fetcher = { request -> (params.requestObservable.invoke(request) as Observable<*>).toFlowable(BackpressureStrategy.BUFFER).awaitFirst() },
                sot = null,
                expiry = params.timeUnit.toMillis(params.duration).milliseconds,
                name = params.cacheInput.key,
                clock = { params.clock.now().toEpochMilliseconds() },
                memoryCache = PageCache(),
            )
            manager.storesManager.onClear { clearScope.launch { store.clear() } }
            KeyedStore(store, manager.scope, manager.dispatcher, manager.networkStatusManager)
        }
        else -> throw IllegalArgumentException("Initializer kind $kind")
    }

    private companion object {
        /** Runs the clearing of the stores, which outlives any screen. */
        val clearScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
