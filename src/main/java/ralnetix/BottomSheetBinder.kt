/*
 * Builds the challenge sheet's view binding from a root that is already inflated. The root must be
 * a FrameLayout, or the cast throws a ClassCastException. The three required TextViews are looked
 * up in turn, and the lookup stops at the first one missing.
 */
package ralnetix

import com.qualarel.zumba.R
import databinding.BottomSheetVideoChoreoChallangeBinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

object BottomSheetBinder : (View) -> BottomSheetVideoChoreoChallangeBinding {
    override fun invoke(view: View): BottomSheetVideoChoreoChallangeBinding {
        val layout = view as FrameLayout
        // missingId moves ahead before each lookup, so on failure it holds the id that was not
        // found. If challenge_button is found but leaderboard_button is not, the message names
        // leaderboard_button.
        var missingId = R.id.challenge_button
        val challengeButton = ViewBindings.findChildViewById(view, R.id.challenge_button) as TextView?
        if (challengeButton != null) {
            missingId = R.id.leaderboard_button
            val leaderboardButton = ViewBindings.findChildViewById(view, R.id.leaderboard_button) as TextView?
            if (leaderboardButton != null) {
                missingId = R.id.video_name_text
                val videoNameText = ViewBindings.findChildViewById(view, R.id.video_name_text) as TextView?
                if (videoNameText != null) {
                    return BottomSheetVideoChoreoChallangeBinding(layout, challengeButton, leaderboardButton, videoNameText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A missing view fails here, at bind time, and not later as a null access.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
