/*
 * Holds the stores manager, the API service and the device info. It also holds a cache reference
 * made by LazyFactory from LazyFlowProvider id 0, and a one-hour CACHE_DURATION.
 */
package app.coroutine3

import duration.DurationConversions
import duration.TimeUnitKind
import valdedex.ValdeDexApi
import app.feed.DeviceInfo
import util.lazy.LazyFactory
import stores.StoresManager

/**
 * Repository for feed-related operations.
 */
class FeedRepository(
    val storesManager: StoresManager,
    val composeApiService: ValdeDexApi,
    val deviceInfo: DeviceInfo,
) {
    val cacheLazy = LazyFactory.create(LazyFlowProvider(this, 0))

    companion object {
        val CACHE_DURATION = DurationConversions.toDuration(1, TimeUnitKind.HOURS)
    }
}
