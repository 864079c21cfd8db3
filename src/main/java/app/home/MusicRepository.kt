package app.home

import app.api.ContentApiService
import com.qualarel.zumba.preferences.Preferences
import com.google.common.cache.CacheBuilder
import io.reactivex.rxjava3.core.Scheduler
import app.download.PlaylistSongsUrls
import com.qualarel.zumba.api.model.MusicUrl
import app.preferences.AppPreferences
import stores.FetchStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicRepository( val apiService: ContentApiService, val fixedPoolScheduler: Scheduler, val uiScheduler: Scheduler , val appPreferences: Preferences) {

    /**
     * Each cache builds requests per key: music details here, playlist details below.
     */
    val musicDetailsCache =
        CacheBuilder.newBuilder()
            .build(RequestFactory(this, 0))

    val playlistCache =
            CacheBuilder.newBuilder()
                    .build(RequestFactory(this, 1))

    /** The stream URLs of a user playlist's songs, fetched for its download; keyed by playlist id. */
    val songsUrlsStore = FetchStore<String, PlaylistSongsUrls> { playlistId ->
        withContext(Dispatchers.IO) {
            PlaylistSongsUrls(apiService.getPlaylistDetails(playlistId, (appPreferences as AppPreferences).deviceId).blockingFirst())
        }
    }

    /** Only the first URL counts: an empty list, or a first URL that is null or empty, cannot be played. */
    fun checkIfUrlIsNotEmpty(musicUrls: List<MusicUrl>): Boolean =
        musicUrls.isNotEmpty() && !musicUrls[0].assetUrl.isNullOrEmpty()
}
