package app.store

import app.flow4.FlowSource
import app.text.CacheExpiry
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Runs the clearing of the stores, which outlives any screen. */
private val clearScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * A store over [fetcher] whose values stay fresh for [expiry] (never, by default: each observer
 * gets the kept value and a fetch). [build] makes its source of truth from [factory] (none when
 * null); the store is cleared with the other stores of the factory's manager. [name] names the
 * store in its errors.
 */
@Suppress("UNCHECKED_CAST")
fun <K : Any> createStore(
    factory: CacheExpiry,
    fetcher: suspend (K) -> Any?,
    expiry: Duration = Duration.ZERO,
    name: String? = null,
    build: ((Any?) -> Any?)? = null,
): FlowStore<K, Any> {
    val sot = build?.invoke(factory) as FlowSource<K, Any>?
    val store = FlowStore(fetcher, sot, expiry, name ?: sot?.name)
    factory.manager.onClear {
        clearScope.launch { store.clear() }
    }
    return store
}
