/*
 * Applies PlaylistStateReducer built from the selected action, then sends that action's id as the
 * suggestions query, and emits one Unit.
 */
package app.effects

import addmusic.PlaylistStateReducer
import app.flow2.QueryChanged
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.PageLoadEffect(action: Action, viewModel: AddVideoViewModel) {
    val selected = action as IdentityFunction
    viewModel.updateState(PlaylistStateReducer(selected, 1))
    viewModel.suggestionsStateManager.dispatch(QueryChanged(selected.id))
    emit(Unit)
}
