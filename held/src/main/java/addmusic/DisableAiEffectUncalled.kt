/*
 * Casts the action to IdentityFunction, then marks AI disabled and auto-search triggered, sets
 * status Idle, and emits Unit.
 */
package addmusic

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Unit>.DisableAiEffect(it: Action, viewModel: AddMusicViewModel) {
  val c=it as IdentityFunction
    viewModel.updateState( { copy(aiDisabled = true, autoSearchTriggered = true, status = AddMusicStateStatus.Idle,)} )
    emit(Unit)
}
