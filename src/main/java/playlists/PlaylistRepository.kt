package playlists

import app.analytics2.AnalyticsCategory
import app.analytics2.AnalyticsTracker
import app.api.ContentApiService
import com.qualarel.zumba.api.model.SimplifiedPlaylistWithVideos
import com.qualarel.zumba.api.model.ClonePlaylistRequest
import com.qualarel.zumba.api.model.CreateVideoPlaylistRequest
import com.qualarel.zumba.api.model.PlaylistId
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import com.qualarel.zumba.api.model.mapToDomain
import com.meldetor.shared.api.model.PlaylistVideo
import io.reactivex.rxjava3.core.Single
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
    val apiService: ContentApiService,
    val userPreferences: UserPreferences,
    val homeDao: HomeRepository,
    val analytics: AnalyticsTracker,
    storesManager: StoresManager,
) {

    val videoPlaylistStore = storesManager.createStore(
        fetcher = ::videoPlaylistDetails,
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
        homeDao.store.refresh(Unit)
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
                videoPlaylistDetails(playlistId)
                    .doOnSuccess { trackVideosAdded(newVideos) }
            }
            .toEither { error -> error }
            .applySchedulers()
            .eitherMap { it }

    /**
     * The playlist as the server has it now, its entries mapped to playable and unavailable videos.
     */
    fun videoPlaylistDetails(playlistId: Long): Single<PlaylistWithVideos> =
        apiService.userVideoPlaylistDetails(playlistId).map { it.mapToDomain() }

    /** The user's video playlists, as summaries. */
    fun videoPlaylists(): Single<List<SimpleVideoPlaylist>> =
        PlaylistActionHandler(this, 4).invoke(Unit) as Single<List<SimpleVideoPlaylist>>

    /** The full playlist behind one summary, from the per-playlist store. */
    fun loadPlaylist(playlist: SimpleVideoPlaylist): Single<PlaylistWithVideos> =
        PlaylistActionHandler(this, 11).invoke(playlist) as Single<PlaylistWithVideos>

    /** Sends the whole playlist as its new content, as [addVideosToPlaylist] does. */
    fun updatePlaylist(
        playlistId: Long,
        playlistWithVideos: SimplifiedPlaylistWithVideos,
        newVideos: List<Video>,
    ) = addVideosToPlaylist(playlistId, playlistWithVideos, newVideos)

    /** Removes one entry of the playlist and saves the rest. */
    fun removeVideo(playlist: PlaylistWithVideos, entryId: String) =
        PlaylistActionHandler(this, 12).invoke(entryId to playlist) as Single<*>

    /**
     * Saves the order of [items] (reorder items) as the playlist's order; on success the lists
     * are refreshed and the kept playlist dropped.
     */
    fun reorderPlaylist(playlistId: Long, items: List<*>) =
        PlaylistOrderAction(this, playlistId, 2).invoke(items) as Single<*>

    /** Creates a playlist of [videos] (none for an empty one) and refreshes the lists. */
    fun createPlaylist(name: String, videos: List<PlaylistVideo>?) =
        apiService.createVideoPlaylist(CreateVideoPlaylistRequest(name, videos))
            .map { it.mapToDomain() }
            .doOnSuccess { PlaylistActionHandler(this, 1).invoke(it) }
            .applySchedulers()

    /** Deletes the playlist, refreshes the lists and drops the kept playlist. */
    fun deletePlaylist(playlistId: Long) =
        apiService.deleteVideoPlaylist(playlistId)
            .doOnSuccess { PlaylistActionHandler(this, 0).invoke(it) }
            .doOnSuccess { PlaylistOrderAction(this, playlistId, 0).invoke(it) }
            .applySchedulers()

    /** Clones the playlist; the answer carries the new playlist's id. */
    fun duplicatePlaylist(playlistId: Long) =
        apiService.duplicateVideoPlaylist(ClonePlaylistRequest(playlistId))
            .doOnSuccess { PlaylistActionHandler(this, 8).invoke(it) }
            .doOnSuccess { PlaylistActionHandler(this, 9).invoke(it) }
            .applySchedulers()

    /**
     * Makes a video playlist from the videos of a music playlist (a ZIN one unless
     * [isUserPlaylist]) and refreshes the lists; the answer carries the new playlist's id.
     */
    fun createPlaylistFrom(sourcePlaylistId: Long, isUserPlaylist: Boolean) =
        apiService.createOneTouchVideoPlaylist(
            PlaylistId(sourcePlaylistId),
            if (isUserPlaylist) "user" else "zin",
        )
            .doOnSuccess { PlaylistActionHandler(this, 2).invoke(it) }
            .applySchedulers()
}
