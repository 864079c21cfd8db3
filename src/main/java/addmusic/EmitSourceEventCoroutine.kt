/*
 * Applies a typed query to the screen state through PlaylistStateReducer, sends it on to the
 * suggestions manager, then emits one Unit.
 */
package addmusic

import app.flow2.QueryChanged as SuggestionsQueryChanged
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitSourceEventCoroutine(
    collector: FlowCollector<Unit>,
    action: Action,
    viewModel: AddMusicViewModel
) {
    // Casts to this package's QueryChanged, not the aliased suggestions event.
    val sourceEventAction = action as QueryChanged
    @Suppress("UNCHECKED_CAST")
    viewModel.updateState(
        PlaylistStateReducer(
            sourceEventAction,
            0
        ) as (AddMusicState) -> AddMusicState
    )
    viewModel.searchSuggestionsStateManager.dispatch(SuggestionsQueryChanged(sourceEventAction.query))
    collector.emit(Unit)
}
