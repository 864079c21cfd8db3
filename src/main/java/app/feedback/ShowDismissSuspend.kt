/*
 * Waits two seconds, then sets progress to null, clearing the value that showClose set.
 */
package app.feedback

import kotlinx.coroutines.delay

internal suspend fun FeedbackViewModel.showDismiss() {
    delay(2000L)

    transformState(
            reducer = {
                copy(progress = null)
            }
    )
}
