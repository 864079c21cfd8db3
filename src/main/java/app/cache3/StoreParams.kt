/*
 * Bundles a request source, a duration with its time unit, a stores manager and a cache input, and
 * builds a keyed store lazily.
 */
package app.cache3

import app.zumba.providers.RxStoresManager
import app.home.RequestSource
import kotlinx.datetime.Clock.System as SystemClock
import app.database2.Initializer
import app.zumba.providers.KeyedStore
import java.util.concurrent.TimeUnit

class StoreParams(
    val requestObservable: RequestSource,
    val duration: Long,
    val timeUnit: TimeUnit,
    val storesManager: RxStoresManager,
    val cacheInput: CacheInput,
) {
    val clock = SystemClock
    @Suppress("UNCHECKED_CAST")
    val store = lazy(Initializer(this, 14) as () -> KeyedStore)
}
