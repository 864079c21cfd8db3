/*
 * Wraps a QueryChanged action with the value 19, dispatches it, then emits one Unit.
 */
package app.coroutine2

import app.factory.SoundEffectsActionHandler
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.openAction(handler: Action, repository: RhythmsViewModel) {
    // Throws ClassCastException unless the action is QueryChanged.
    val action = handler as QueryChanged
    repository.dispatch(SoundEffectsActionHandler(action, 19))
    emit(Unit)
}
