/*
 * Only when the RemoteRoutes action is enabled, focuses the suggestions input with the current
 * query and resets the error; the Unit is emitted either way.
 */
package addmusic

import app.flow2.InputFocused
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun conditionalEventCoroutine(
    collector: FlowCollector<Unit>,
    action: Action,
    viewModel: AddMusicViewModel
) {
    if ((action as RemoteRoutes).enabled) {
        viewModel.searchSuggestionsStateManager.dispatch(InputFocused((viewModel.state.value as AddMusicState).query))
        viewModel.updateState(StateResetReducer.resetError)
    }
    collector.emit(Unit)
}
