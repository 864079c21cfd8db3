/*
 * On a focus-gained SearchFieldFocusChanged, passes the current query to the suggestions state and
 * applies StateReducer.LOADING, which hides search results, then emits Unit.
 */
package app.search5

import kotlinx.coroutines.flow.FlowCollector
import app.flow2.InputFocused
import app.sync.Action

internal class EmitAndResumeAction(
    private val action: Action,
    private val viewModel: MusicSearchStore
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws for any other action type; a focus loss skips straight to the emit.
        if ((action as SearchFieldFocusChanged).isFocused) {
            viewModel.suggestionsState.dispatch(InputFocused(viewModel.state.value.query))
            viewModel.updateState(StateReducer.LOADING)
        }
        collector.emit(Unit)
    }
}
