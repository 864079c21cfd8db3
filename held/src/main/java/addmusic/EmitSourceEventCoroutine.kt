package addmusic

import app.flow2.QueryChanged
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitSourceEventCoroutine(
    collector: FlowCollector<Unit>,
    action: Action,
    viewModel: AddMusicViewModel
) {
    // The cast throws ClassCastException unless the action is an AudioSession. Its query is
    // forwarded to the suggestions manager.
    val sourceEventAction = action as AudioSession
    viewModel.updateState(
        PlaylistStateReducer(
            sourceEventAction,
            0
        )
    )
    viewModel.searchSuggestionsStateManager.dispatch(QueryChanged(sourceEventAction.query))
    collector.emit(Unit)
}
