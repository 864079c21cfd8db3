/*
 * Builds the music-details stream when constructed. It passes the music id to setCrashlyticsKeys
 * and requests the details with the device id, observing results on the UI scheduler. It then
 * wraps them as response-or-error, filters and maps the successes, and caches them for ten minutes
 * on the fixed pool scheduler.
 */
package app.home

import app.preferences.AppPreferences
import qualarel.com.zumbacommons.extensions.cacheWithTimeoutMinutes
import qualarel.com.zumbacommons.extensions.filterSuccess
import qualarel.com.zumbacommons.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError
import io.reactivex.rxjava3.core.Observable

class MusicDetailsRequest(
    repository: MusicRepository, musicId: Long
) {
    val musicDetails: Observable<*>

    init {

        com.bumptech.glide.setCrashlyticsKeys(Pair("Music ID", musicId))
        // appPreferences must be an AppPreferences, or constructing this request throws
        // ClassCastException.
        val apiResponse =
            repository.apiService.getMusicDetails(musicId, (repository.appPreferences as AppPreferences).deviceId)
                .observeOn(repository.uiScheduler)
        musicDetails = apiResponse.toResponseOrError()
        .filterSuccess(RepositoryFilter(repository, 4))
        .mapSuccess(ResponseMapper(16))
        .cacheWithTimeoutMinutes(repository.fixedPoolScheduler, 10L)
    }
}
