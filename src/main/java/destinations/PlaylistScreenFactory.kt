package destinations

import app.home2.SelectedPlaylist
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment

/**
 * Builds the details screen of the playlist picked on the home screen.
 */
class PlaylistScreenFactory(val playlist: SelectedPlaylist, val id: Int) : () -> Any? {

    override fun invoke(): Any? = PlaylistDetailsFragment.newInstance(playlist.playlistId, playlist.isUserPlaylist, null)
}
