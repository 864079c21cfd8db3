/*
 * Maps a numeric action code to one PlaylistRepository step on an untyped input: invalidating,
 * tracking analytics, fetching playlists, reading a stored playlist or removing a video.
 */
package playlists

import app.analytics2.AnalyticsEvent
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import com.qualarel.zumba.api.model.SimplifiedPlaylistWithVideos

/**
 * Callbacks used by [PlaylistRepository], selected by [action].
 */
internal class PlaylistActionHandler(
    private val dao: PlaylistRepository,
    private val action: Int,
) : (Any?) -> Any? {

    /**
     * Codes 0, 9 and 10 only invalidate; 1 and 2 also track a playlist creation; 8 tracks a
     * duplicate without invalidating.
     */
    override fun invoke(input: Any?): Any? = when (action) {
        0 -> {
            dao.invalidate()
            Unit
        }
        1 -> {
            dao.analytics.track(AnalyticsEvent.CREATE_VIDEO_PLAYLIST, "video_playlist_created")
            dao.invalidate()
            Unit
        }
        2 -> {
            dao.analytics.track(AnalyticsEvent.CREATE_VIDEO_PLAYLIST, "video_playlist_created")
            dao.invalidate()
            Unit
        }
        4 -> dao.apiService.getVideoPlaylists()
        8 -> {
            dao.analytics.track(AnalyticsEvent.VIDEO_PLAYLIST, "duplicate_video_playlist")
            Unit
        }
        9 -> {
            dao.invalidate()
            Unit
        }
        10 -> {
            dao.invalidate()
            Unit
        }
        11 -> {
            val simplePlaylist = input as SimpleVideoPlaylist
            dao.videoPlaylistStore.get(simplePlaylist.id)
        }
        else -> {
            // Every unlisted code, such as 3, lands here and expects a Pair of a video id and a
            // PlaylistWithVideos; any other input fails the cast, and a null id throws at the !!
            // below.
            val pair = input as Pair<*, *>
            val videoId = pair.first as String?
            val playlist = pair.second as PlaylistWithVideos
            val videos = playlist.deleteVideo(videoId!!).mapToSimplifiedPlaylist()
            dao.updatePlaylist(playlist.id, videos, emptyList())
        }
    }
}
