/*
 * Waits one second, then sets a progress state whose completion callback launches showDismiss in
 * the store scope.
 */
package app.feedback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun FeedbackViewModel.showClose() {
    delay(1000L)

    transformState(
            reducer = {
                copy(progress = ProgressState(100, 2, { scope.launch { showDismiss() } }))
            }
    )
}
