package app.zumba.providers

import Jj.J
import app.playlist5.SafeReadCoroutine

internal suspend fun storeRefreshContinuation(
    keyedStore: KeyedStore,
    unit: Unit,
): Any? {
    val store = keyedStore.innerStore
    // The read is given the store's own dispatcher, not the caller's.
    return J(store.dispatcher, SafeReadCoroutine(store, unit, null))
}
