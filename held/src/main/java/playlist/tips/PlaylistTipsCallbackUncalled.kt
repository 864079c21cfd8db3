/*
 * Handles the two buttons of the playlist tips screen. Each button sets RESULT_OK, finishes the
 * activity, then navigates to a playback destination for the playlist id taken from the launching
 * intent. Only the left button also logs a skip event with the current pager index.
 */
package playlist.tips

import android.app.Activity
import app.analytics2.AnalyticsEvent
import util.ListUtils
import com.qualarel.zumba.view.tips.PlaylistTipsActivity

class PlaylistTipsCallback(
        private val activity: PlaylistTipsActivity) {

    fun onClickLeftBnClick() {
        activity.analytics
                .trackEvent(
                        AnalyticsEvent.INTRODUCTION,
                        "quick_tip_skip",
                        ListUtils.keyValue(activity.binding.pager.currentItem.toString(),
                                "item_name"))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        // If the intent has no playlist id, 0 is used.
        val playlistId = activity.intent.getLongExtra("extra_playlist_id", 0)
        activity.navController.navigate(PlaylistTipsFragmentDirections.playPlaylist(playlistId))
    }

    fun onClickRightBnClick() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        val playlistId = activity.intent.getLongExtra("extra_playlist_id", 0)
        activity.navController.navigate(PlaylistTipsFragmentDirections.playPlaylistBasic(playlistId))
    }
}
