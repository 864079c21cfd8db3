package app.feedback

import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsTracker
import app.errors.ErrorManager
import app.search2.AiFeedbackLauncher
import app.search2.PlaylistFeedbackDismisser

/**
 * Builds the view model of a FeedbackComposable from its arguments: the playlist id under
 * "extra_playlist_id" and the ConnectionType under "extra_feedback_type" (UNKNOWN when missing).
 * Each view model gets its own ErrorManager.
 */
class ViewModelProvider(
    private val fragment: Fragment,
    private val sendValdeDexFeedback: AiFeedbackLauncher,
    private val markAiFeedbackAsDisplayed: PlaylistFeedbackDismisser,
    private val analytics: AnalyticsTracker,
) {
    fun get(): FeedbackScreenModel {
        val arguments = fragment.requireArguments()
        @Suppress("DEPRECATION")
        val type = arguments.getSerializable("extra_feedback_type") as? ConnectionType ?: ConnectionType.UNKNOWN
        return FeedbackScreenModel(
            FeedbackViewModel(
                arguments.getLong("extra_playlist_id"),
                type,
                sendValdeDexFeedback,
                markAiFeedbackAsDisplayed,
                analytics,
                ErrorManager(),
            )
        )
    }
}
