/*
 * Reports a playlist action to an AnalyticsTracker as either AiCustomizeRecommendedSongsAction or
 * AiEmptyTelveLioAction.
 */
package app.search3

import app.navigation.destination.AiCustomizeRecommendedSongsAction
import app.navigation.destination.AiEmptyTelveLioAction
import app.analytics2.AnalyticsTracker
import app.effects.PlaylistAction

/**
 * Can be passed wherever an (AnalyticsTracker) -> Unit is expected; playlist goes unchanged into
 * whichever event is built.
 */
class AnalyticsAction(
    val playlist: PlaylistAction,
    val kind: Int
) : (AnalyticsTracker) -> Unit {

    // Kind 0 tracks the customize action, any other kind the empty-recommendations action
    override fun invoke(tracker: AnalyticsTracker) {
        when (kind) {
            0 -> tracker.track(AiCustomizeRecommendedSongsAction(playlist))
            else -> tracker.track(AiEmptyTelveLioAction(playlist))
        }
    }
}
