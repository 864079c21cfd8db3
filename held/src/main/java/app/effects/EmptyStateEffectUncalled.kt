/*
 * Clears the view model's text state, then sends an empty query to the suggestions manager and
 * emits one Unit.
 */
package app.effects

import app.flow2.QueryChanged
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.EmptyStateEffect(action: Action, viewModel: AddVideoViewModel) {
    val routes = action as RemoteRoutes
    val update = StateUpdater.clearText
    viewModel.updateState(update)
    viewModel.suggestionsStateManager.dispatch(QueryChanged(""))
    emit(Unit)
}
