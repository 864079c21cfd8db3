package app.errors

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ui.error.UiError

/**
 * Carries the errors of a screen's work to the store that shows them.
 */
class ErrorManager {
    private val _errors = MutableSharedFlow<UiError>(extraBufferCapacity = 10)

    val errors: SharedFlow<UiError> = _errors

    suspend fun forwardSuspend(error: UiError) {
        _errors.emit(error)
    }
}
