/*
 * One invokable whose kind picks the action. Kind 0 closes the host activity, which must implement
 * OnPlaylistOptionChanged. Any other kind logs a cancel event and returns its input unchanged.
 */
package app.playlist.name

import app.analytics2.AnalyticsEvent
import com.qualarel.zumba.view.playlist.edit.OnPlaylistOptionChanged

class CancelNameHandler(
    private val fragment: PlaylistNameDialogFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                (fragment.activity as OnPlaylistOptionChanged).closeActivity()
                return Unit
            }
            else -> {
                // Throws if the fragment's analytics has not been set.
                fragment.analytics!!.trackEvent(AnalyticsEvent.CREATE_PLAYLIST, "set_playlist_name_cancel")
                return o
            }
        }
    }
}
