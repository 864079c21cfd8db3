package app.cache3

import stores.StoresManager
import app.home.RequestSource
import kotlinx.datetime.Clock.System as SystemClock
import app.database2.Initializer
import java.util.concurrent.TimeUnit

class StoreParams(
    val requestObservable: RequestSource,
    val duration: Long,
    val timeUnit: TimeUnit,
    val storesManager: StoresManager,
    val cacheInput: CacheInput,
) {
    val clock = SystemClock
    /**
     * The store is built on first access, not when the params are constructed.
     */
    val store = lazy(Initializer(this, 14))
}
