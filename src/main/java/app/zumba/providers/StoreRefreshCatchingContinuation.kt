/*
 * Refreshes a key in the inner store and reports any failure, but rethrows cancellation so
 * coroutine cancellation still propagates.
 */
package app.zumba.providers

import app.reporting.Failures
import java.util.concurrent.CancellationException

internal suspend fun storeRefreshCatchingContinuation(
    keyedStore: KeyedStore,
    key: Any,
) {
    try {
        keyedStore.innerStore.refresh(key)
    } catch (th: Throwable) {
        if (th is CancellationException) {
            throw th
        }
        Failures.capture(th)
    }
}
