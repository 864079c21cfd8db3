/*
 * Logs one of two choreo challenge analytics events, chosen by the kind fixed at construction.
 * Kind 0 casts the input to ActionHandler and logs a video opening with its item id. Any other
 * kind expects Unit and logs a category click. Unit is always returned.
 */
package ralnetix

import util.ListUtils.keyValue
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class ChoreoChallengeAnalyticsHandler(
    private val tracker: AnalyticsTracker,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A kind-0 handler given any other input type throws ClassCastException here
                // before anything is logged.
                input as ActionHandler
                tracker.trackFirebaseEvent(
                    AnalyticsEvent.CHOREO_CHALLENGE,
                    "video_opened",
                    keyValue(input.item.id, "item_name")
                )
            }
            else -> {
                input as Unit
                tracker.trackFirebaseEvent(
                    AnalyticsEvent.CHOREO_CHALLENGE,
                    "category_click"
                )
            }
        }
        return Unit
    }
}
