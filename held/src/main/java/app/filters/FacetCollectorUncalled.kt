/*
 * Casts the handler to CategorySelected, applies its selection to categories inside updateState,
 * then emits one Unit; any other handler type makes the cast throw.
 */
package app.filters

import app.sync.ActionHandler
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.FacetCollector(actionHandler: ActionHandler<Action, State>, viewModel: FiltersViewModel) {
    actionHandler as CategorySelected
    viewModel.updateState { categories = categories.withSelection(actionHandler.selection) }
    emit(Unit)
}
