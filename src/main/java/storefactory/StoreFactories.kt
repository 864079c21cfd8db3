package storefactory

import stores.Store
import stores.StoresManager
import kotlin.time.Duration

/**
 * Builds the store [storeName] over [fetcher] and registers it here. [invalidationRefresher] runs
 * with the key each time the store refreshes it.
 */
@Suppress("UNCHECKED_CAST")
fun <K : Any> StoresManager.createStore(
    fetcher: (K) -> Any?,
    storeName: String,
    validity: Duration? = null,
    invalidationRefresher: ((K) -> Unit)? = null,
): Store = register(
    Store(
        storeName,
        { key -> fetcher(key as K) },
        validity,
        invalidationRefresher?.let { refresher -> { key: Any -> refresher(key as K) } },
    )
)
