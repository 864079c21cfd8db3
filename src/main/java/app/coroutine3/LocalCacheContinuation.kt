package app.coroutine3

import app.preferences.AppPreferences

/**
 * Fetcher for the feed store: requests the data for this device's id.
 */
class LocalCacheContinuation(
    val repository: FeedRepository,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(key: Unit): Any {
        // The key is unused; requests are keyed by the device id. The cast throws if preferences
        // is not an AppPreferences.
        return repository.composeApiService
            .getRewind((repository.deviceInfo.preferences as AppPreferences).deviceId)
    }
}
