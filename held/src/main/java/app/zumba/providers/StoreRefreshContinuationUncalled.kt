package app.zumba.providers

import app.playlist5.SafeReadCoroutine
import kotlinx.coroutines.withContext

// Called by no file; moved here whole, verbatim.
internal suspend fun storeRefreshContinuation(
    keyedStore: KeyedStore,
    unit: Unit,
): Any? {
    val store = keyedStore.innerStore
    // The read is given the store's own dispatcher, not the caller's.
    return withContext(store.dispatcher, SafeReadCoroutine(store, unit, null))
}
