/*
 * Adds or replaces videos in a stored playlist and then records analytics for the edit. addVideos
 * fetches the current playlist, builds the updated simplified playlist, saves it, and only on
 * success calls updateLocalPlaylist with the playlist as fetched. Each failing step ends the
 * either block with Left and skips the later ones. execute delegates to addVideos.
 */
package app.music.list

import app.analytics2.AnalyticsTracker
import app.effects.PlaylistAction
import app.either.mapToEither
import playlists.PlaylistRepository
import app.search2.VideoActionParam
import app.store.AiRateLimitAction as ActionHandler
import app.either.Either
import app.raise.either
import com.qualarel.zumba.api.model.PlaylistWithVideos
import kotlinx.coroutines.rx3.await

class AddVideosUseCase(
    private val videoPlaylistsDao: PlaylistRepository,
    private val analytics: AnalyticsTracker,
) : ActionHandler<VideoActionParam, Either<Throwable, Unit>> {

    suspend fun addVideos(request: VideoActionParam): Either<Throwable, Unit> = either {
        val currentPlaylist = videoPlaylistsDao.videoPlaylistStore
            .fetch(request.playlistId).map { it as PlaylistWithVideos }
            .mapToEither { it }
            .await()
            .bind()

        // Replacing happens only for REPLACE with a non-null playlistVideoId. REPLACE with a null
        // id, ADD and CREATE all append the selected videos.
        val updatedPlaylist = if (request.action == PlaylistAction.REPLACE && request.playlistVideoId != null) {
            currentPlaylist.mapToSimplifiedPlaylist().replaceVideoWithNewOnes(
                request.playlistVideoId,
                request.selectedVideos,
            )
        } else {
            currentPlaylist
                .mapToSimplifiedPlaylist()
                .appendVideos(request.selectedVideos)
        }
        // Saving gets both the whole updated playlist and the selected videos.
        videoPlaylistsDao
            .addVideosToPlaylist(request.playlistId, updatedPlaylist, request.selectedVideos)
            .mapToEither { it }
            .await()
            .bind()

        // The replaced video is looked up in the playlist as it was before the update
        updateLocalPlaylist(request, currentPlaylist)
    }

    /**
     * Only sends analytics, chosen by action. For REPLACE, a playlistVideoId that matches no video
     * in the playlist gives a replacedItem of null.
     */
    fun updateLocalPlaylist(
        request: VideoActionParam,
        playlist: PlaylistWithVideos,
    ) {
        when (request.action) {
            PlaylistAction.ADD -> analytics.trackVideoPlaylistEdited(videos = request.selectedVideos, replacedItem = null)
            PlaylistAction.REPLACE -> {
                val oldVideo = playlist.videos.find { it.id == request.playlistVideoId }
                analytics.trackVideoPlaylistEdited(
                    videos = request.selectedVideos,
                    replacedItem = oldVideo,
                )
            }
            PlaylistAction.CREATE -> analytics.trackVideoPlaylistCreated(videos = request.selectedVideos)
        }
    }

    override suspend fun execute(param: VideoActionParam): Either<Throwable, Unit> = addVideos(param)

}
