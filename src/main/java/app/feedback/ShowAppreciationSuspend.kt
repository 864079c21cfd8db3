/*
 * After a one-second pause, switches the layout to APPRECIATION through the shared reducer.
 */
package app.feedback

import kotlinx.coroutines.delay

internal suspend fun FeedbackViewModel.showAppreciation() {
    delay(1000L)
    setState(FeedbackStateReducer.setAppreciation)
}
