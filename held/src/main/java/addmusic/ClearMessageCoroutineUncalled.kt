/*
 * Resets the screen state, clears the suggestions' query and emits one Unit to the collector.
 */
package addmusic

import app.flow2.QueryChanged
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun clearMessageCoroutine(
    collector: FlowCollector<Unit>,
    action: Action,
    viewModel: AddMusicViewModel
) {
    // Casting throws unless the action is a SpecialVariant.
    val specialVariantEvent = action as SpecialVariant
    viewModel.updateState(StateResetReducer.resetEmptyAlt)
    viewModel.searchSuggestionsStateManager.dispatch(QueryChanged(""))
    collector.emit(Unit)
}
