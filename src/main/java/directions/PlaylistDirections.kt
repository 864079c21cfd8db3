package directions

import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment

/**
 * The screen a playlist action opens, built when the navigation request is handled
 * (NavigationState.navigate). Kind 13: the details of the user playlist the action made (a duplicate),
 * as the legacy ZinPlaylistBottomSheet opens it.
 */
class PlaylistDirections(private val playlist: PlaylistWithSongs, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> PlaylistDetailsFragment.newInstance(playlist.id, true, playlist.image)
        else -> throw IllegalArgumentException("Unknown playlist destination $kind")
    }
}
