/*
 * Wraps a SearchRequested action with the value 18, dispatches it, then emits one Unit.
 */
package app.coroutine2

import app.factory.SoundEffectsActionHandler
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.search(handler: Action, repository: RhythmsViewModel) {
    val action = handler as SearchRequested
    repository.dispatch(SoundEffectsActionHandler(action, 18))
    // Emits only after dispatch has returned.
    emit(Unit)
}
