package playlists

import app.analytics2.AnalyticsEvent
import trim.MappingFunction
import app.sot.createSot
import app.store.StoreScope
import util.StringUtils
import app.text.TextUtils
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import com.qualarel.zumba.api.model.SimplifiedPlaylistWithVideos
import com.google.gson.reflect.TypeToken

/**
 * Callbacks used by [VideoPlaylistsDao], selected by [action].
 */
internal class PlaylistActionHandler(
    private val dao: VideoPlaylistsDao,
    private val action: Int,
) : (Any?) -> Any? {

    /**
     * The action code selects the callback; stores built by 3 and 5 take their keys from handlers
     * 7 and 6.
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
            // Same as action 1.
            dao.analytics.track(AnalyticsEvent.CREATE_VIDEO_PLAYLIST, "video_playlist_created")
            dao.invalidate()
            Unit
        }
        3 -> {
            // Input must be a StoreScope, otherwise the cast throws.
            val scope = input as StoreScope
            val keyFactory = PlaylistActionHandler(dao, 7)
            val mapper = MappingFunction(14)
            val type = object : TypeToken<PlaylistWithVideos>() {}.type
            createSot(scope.persister, null, type, mapper, keyFactory, null)
        }
        4 -> dao.api.getVideoPlaylists()
        5 -> {
            val scope = input as StoreScope
            val keyFactory = PlaylistActionHandler(dao, 6)
            val mapper = MappingFunction(11)
            val type = object : TypeToken<List<SimplifiedPlaylistWithVideos>>() {}.type
            createSot(scope.persister, null, type, mapper, keyFactory, null)
        }
        6 -> {
            // Throws when no user id is set; the key is per user.
            val userId = dao.userPreferences.userId!!
            StringUtils.join("video_playlists", userId)
        }
        7 -> {
            // Input must be the playlist id as a Long; the key joins the prefix, that id and the
            // user id.
            val playlistId = (input as Long).toString()
            val userId = dao.userPreferences.userId!!
            TextUtils.join("video_playlist", playlistId, userId)
        }
        8 -> {
            // Only tracks the event; cached lists are not invalidated.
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
            // Loads the full playlist for a simplified one by its id.
            dao.playlistStore.get(simplePlaylist.id)
        }
        else -> {
            // Input is a Pair of video id and playlist; the video is removed and the remaining
            // list sent as the update.
            val pair = input as Pair<*, *>
            val videoId = pair.first as String?
            val playlist = pair.second as PlaylistWithVideos
            val videos = playlist.deleteVideo(videoId!!).mapToSimplifiedPlaylist()
            dao.updatePlaylist(playlist.id, videos, emptyList())
        }
    }
}
