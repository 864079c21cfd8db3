/*
 * Each branch, picked by the type fixed at construction, acts on the trim screen. Type 0 tests a
 * track against the screen's playlist item. Types 1 and 2 show a toast and close the screen. Any
 * other type cancels the edit.
 */
package trim

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.meldetor.player.audio.model.AudioTrack
import errors.Errors
import app.rewind.ui.RewindUiUtils

class ActionHandler(private val activity : TrimActivity, private val type : Int) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any {
        val activity = activity;
        return when(type) {
            // Matches on id only, so a different AudioTrack object with the same id counts as the
            // same item.
            0 -> (p1 as AudioTrack).id == activity.playlistItem.id
            1 -> {
                // string resource shown after a successful trim
                RewindUiUtils.showShortToastRes(activity, 2131886946)
                activity.finish()
                Unit
            }
            2 -> {
                activity.showLongToast(Errors.messageFor(p1 as Throwable, activity.resources))
                activity.finish()
                Unit
            }
            else -> {
                val binding = activity.binding()
                // Both buttons are disabled before the player is paused and the screen finishes,
                // so neither can be tapped again while it closes.
                binding.saveButton.isEnabled = false
                binding.cancelButton.isEnabled = false
                activity.player().pause()
                AnalyticsTracker.logEvent(activity.analytics, AnalyticsEvent.PLAYLIST, "trim_change_cancelled")
                activity.finish()
                Unit
            }
        }
    }
}
