/*
 * Reacts to search-field focus changes, and an unfocused event only emits Unit, with no state
 * change.
 */
package app.effects

import app.flow2.InputFocused
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.ConditionalEmitEffect(action: Action, viewModel: AddVideoViewModel) {
    if ((action as SearchFieldFocusChanged).isFocused) {
        // Reads the query before the nullText update below, so suggestions receive the text from
        // before that update.
        viewModel.suggestionsStateManager.dispatch(InputFocused((viewModel.state.value as AddVideoState).query))
        val update = StateUpdater.nullText
        viewModel.updateState(update)
    }
    emit(Unit)
}
