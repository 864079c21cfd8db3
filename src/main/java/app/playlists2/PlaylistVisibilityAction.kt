/*
 * Shows or hides a view of the playlists binding from a Boolean, picking the view by kind: 0
 * targets noResults, and any other kind targets playlistsOfflineText.
 */
package app.playlists2

import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.databinding.FragmentPlaylistsBinding

class PlaylistVisibilityAction
(
    private val binding: FragmentPlaylistsBinding,
    private val kind: Int
) : (Boolean?) -> Unit {
    override operator fun invoke(p1: Boolean?) {
        when (kind) {
            0 -> {
                val c = binding.noResults
                // A null value throws NullPointerException at the !! before the helper runs.
                UiHelpers.setVisibilityOrHide(c, 2, p1!!)
            }
            1 -> {
                val d = binding.playlistsOfflineText
                UiHelpers.setVisibilityOrHide(d, 2, p1!!)
            }
            else -> {
                val d = binding.playlistsOfflineText
                UiHelpers.setVisibilityOrHide(d, 2, p1!!)
            }
        }
    }
}
