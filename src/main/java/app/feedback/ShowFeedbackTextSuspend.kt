/*
 * After a one-second pause, switches the layout to FEEDBACK_TEXT through the shared reducer.
 */
package app.feedback

import kotlinx.coroutines.delay

internal suspend fun FeedbackViewModel.showFeedbackText() {
    delay(1000L)
    setState(FeedbackStateReducer.setFeedbackText)
}
