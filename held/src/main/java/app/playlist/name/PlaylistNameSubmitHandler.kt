package app.playlist.name

import app.analytics2.AnalyticsAction
import app.dispatch5.DispatchHolder
import com.meldetor.shared.interfaces.OnPlaylistOptionChanged
import com.meldetor.shared.interfaces.PlaylistCreateCallbacks

/**
 * Kind 0 reports the new name to analytics and the host activity; other kinds signal an option
 * change. The activity must implement the matching interface, or the cast throws.
 */
class PlaylistNameSubmitHandler(
    private val fragment: PlaylistNameDialogFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                val it = o as NameSubmitted
                val playlistId = it.playlistId
                fragment.analytics.sendScreen(DispatchHolder(fragment.requireActivity(), AnalyticsAction.NEW_PLAYLIST_NAME))
                (fragment.activity as PlaylistCreateCallbacks).onEvent(playlistId, it.hasInitialItem, it.playlistName)
                return Unit
            }
            else -> {
                (fragment.activity as OnPlaylistOptionChanged).onPlaylistOptionChanged()
                return Unit
            }
        }
    }
}
