/*
 * Wraps the error in a UiError together with 3000L and passes it to the view model's errorManager
 * through the suspending forwardSuspend.
 */
package beltara.createplaylist

import ui.error.UiError
import app.error.ErrorWrapper

internal suspend fun ValdeDexViewModel.collectResultError(error: ErrorWrapper) {
    val x = UiError(error, 3000L)
    errorManager.forwardSuspend(x)
}
