/*
 * Builds the playlist-details stream when constructed: the API request with the device id,
 * observed on the UI scheduler, wrapped as response-or-error, and cached for 90 minutes on the
 * fixed pool scheduler.
 */
package app.home

import app.preferences.AppPreferences
import qualarel.com.zumbacommons.extensions.cacheWithTimeoutMinutes
import qualarel.com.zumbacommons.extensions.toResponseOrError
import io.reactivex.rxjava3.core.Observable

class PlaylistDetailsRequest(
        repository: MusicRepository,
        playlistId: String) {
    val playlistDetails: Observable<*>

    init {
        val apiResponse =
                repository.apiService.getPlaylistDetails(playlistId, (repository.appPreferences as AppPreferences).deviceId)
                        .observeOn(repository.uiScheduler)
        playlistDetails = apiResponse.toResponseOrError()
        .cacheWithTimeoutMinutes(
                repository.fixedPoolScheduler, 90L)
    }
}
