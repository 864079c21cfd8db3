package playlists

import app.analytics2.AnalyticsCategory
import app.analytics2.AnalyticsTracker
import api.ZumbaApiService
import com.qualarel.zumba.api.model.SimplifiedPlaylistWithVideos
import com.meldetor.shared.api.model.Video
import either.applySchedulers
import either.eitherMap
import either.toEither
import util.ListUtils
import app.home.HomeRepository
import com.qualarel.zumba.preferences.UserPreferences
import storefactory.createStore
import stores.StoresManager

class PlaylistRepository(
    val apiService: ZumbaApiService,
    val userPreferences: UserPreferences,
    val homeDao: HomeRepository,
    val analytics: AnalyticsTracker,
    storesManager: StoresManager,
) {

    val videoPlaylistStore = storesManager.createStore(
        fetcher = apiService::userVideoPlaylistDetails,
        storeName = "videoPlaylistStore",
        invalidationRefresher = VideoPlaylistInvalidationRefresher(this),
    )

    val allPlaylistsStore = storesManager.createStore(
        fetcher = AllPlaylistsFetcher(this),
        storeName = "allPlaylistsStore",
        invalidationRefresher = AllPlaylistsInvalidationRefresher(this),
    )

    fun trackVideosAdded(videos: List<Video>?) {
        // A null list logs nothing; otherwise one event is sent per video.
        videos?.forEach { video ->
            analytics.trackEvent(
                AnalyticsCategory.VIDEO_PLAYLIST, "video_added",
                *arrayOf(
                    ListUtils.keyValue(video.mediaId, "video_id"),
                    ListUtils.keyValue(video.name, "video_name")
                )
            )
        }
    }

    /**
     * Leaves the per-playlist store alone; only the all-playlists and home stores are refreshed.
     */
    fun invalidate() {
        allPlaylistsStore.refresh(Unit)
        homeDao.homeStore.refresh(Unit)
    }

    /**
     * Sends the whole playlist, not just the new videos. After the update succeeds, it refreshes
     * this playlist's store entry, the all-playlists store and the home store. Then it fetches the
     * playlist again. Errors become the Either error side, and the result is the data of the
     * fetched details.
     */
    fun addVideosToPlaylist(
        playlistId: Long,
        playlistWithVideos: SimplifiedPlaylistWithVideos,
        newVideos: List<Video>,
    ) = apiService.updateUserVideoPlaylist(
            playlistId = playlistId,
            request = playlistWithVideos.mapFromDomain()
        )
            .doOnSuccess { videoPlaylistStore.refresh(playlistId) }
            .doOnSuccess { invalidate() }
            .flatMap {
                // Tracking runs only after this fetch succeeds. If the fetch fails, no event is
                // logged, even though the update was already saved.
                apiService.userVideoPlaylistDetails(playlistId)
                    .doOnSuccess { trackVideosAdded(newVideos) }
            }
            .toEither { error -> error }
            .applySchedulers()
            .eitherMap { it.data }
}
