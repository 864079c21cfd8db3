/*
 * Casts the handler to SpecialitySelected, applies its selection to specialities through
 * updateState, then emits one Unit; other handler types make the cast throw.
 */
package app.filters

import app.sync.ActionHandler
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.SelectionCollector(actionHandler: ActionHandler<Action, State>, viewModel: FiltersViewModel) {
    actionHandler as SpecialitySelected
    viewModel.updateState { specialities = specialities.withSelection(actionHandler.selection) }
    emit(Unit)
}
