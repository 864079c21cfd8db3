package app.playlist.sheet

import app.playback2.VideoPlaylistDetailsFragment
import com.qualarel.zumba.api.model.PlaylistId

/**
 * The screen the playlist sheet opens, built when the navigation request is handled
 * (NavigationState.navigate). Kind 0: the video playlist made with one touch from this playlist.
 */
class PlaylistSheetDirections(private val playlistId: PlaylistId, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> VideoPlaylistDetailsFragment.newInstance(playlistId.id)
        else -> throw IllegalArgumentException("Unknown playlist sheet destination $kind")
    }
}
