/*
 * Casts the handler to BpmSelected, applies its selection to the bpm filter through updateState,
 * then emits one Unit.
 */
package app.filters

import app.sync.ActionHandler
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.OptionCollector(actionHandler: ActionHandler<Action, State>, viewModel: FiltersViewModel) {
    actionHandler as BpmSelected
    viewModel.updateState { bpm = bpm.withSelection(actionHandler.selection) }
    emit(Unit)
}
