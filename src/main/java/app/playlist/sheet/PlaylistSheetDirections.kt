package app.playlist.sheet

import app.playback2.VideoPlaylistDetailsFragment
import com.qualarel.zumba.api.model.PlaylistId
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment

/**
 * The screen the playlist sheet opens, built when the navigation request is handled
 * (NavigationState.navigate). Kind 0: the video playlist made with one touch from this playlist.
 */
class PlaylistSheetDirections(private val playlistId: PlaylistId, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> VideoPlaylistDetailsFragment.newInstance(playlistId.id)
        // From the music playlist sheet (PlaylistSheetActionHandler 6/7): 2 the one-touch video playlist,
        // 1 the duplicated music playlist (a user playlist).
        2 -> VideoPlaylistDetailsFragment.newInstance(playlistId.id)
        1 -> PlaylistDetailsFragment.newInstance(playlistId.id, true)
        else -> throw IllegalArgumentException("Unknown playlist sheet destination $kind")
    }
}
