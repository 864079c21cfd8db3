/*
 * Routes browse-intro clicks. Kind 0 logs a CREATE_PLAYLIST event labelled browse_songs, then
 * submits the browse step; any other kind closes the activity.
 */
package app.playlist8

import android.view.View
import app.analytics2.AnalyticsEvent

class PlaylistClickListener(
    val owner: BrowsePlaylistFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.analytics.trackEvent(
                    AnalyticsEvent.CREATE_PLAYLIST,
                    "browse_songs"
                )
                owner.callbacks.onBrowseSubmitted()
            }
            else -> owner.callbacks.closeActivity()
        }
    }

}
