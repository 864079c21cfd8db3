/*
 * Handles the result of naming a playlist. Kind 0 takes a NameSubmitted, logs the name to
 * analytics, and passes the id and the initial-item flag to the host activity as
 * PlaylistCreateCallbacks. Any other kind closes the host through OnPlaylistOptionChanged. Either
 * cast throws if the activity lacks that interface.
 */
package app.playlist.name

import app.analytics2.AnalyticsAction
import com.qualarel.zumba.view.playlist.edit.OnPlaylistOptionChanged
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks

class PlaylistNameSubmitHandler(
    private val fragment: PlaylistNameDialogFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                val it = o as NameSubmitted
                val playlistId = it.playlistId
                fragment.analytics!!.trackSetPlaylistName(it.playlistName, false)
                (fragment.activity as PlaylistCreateCallbacks).onNameSubmitted(playlistId, it.hasInitialItem)
                return Unit
            }
            else -> {
                (fragment.activity as OnPlaylistOptionChanged).closeActivity()
                return Unit
            }
        }
    }
}
