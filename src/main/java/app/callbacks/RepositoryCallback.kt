package app.callbacks

import app.home.PlaylistRepository
import com.qualarel.rx.ResponseOrError

/**
 * Side effects of the music playlists repository's requests. Kind 12 (PlaylistDataLoader's duplicate):
 * once the copy is made, the playlists lists are refreshed so it shows up.
 */
class RepositoryCallback(private val repository: PlaylistRepository, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        if ((response as? ResponseOrError<*>)?.isData != false) repository.refreshPlaylists()
    }
}
