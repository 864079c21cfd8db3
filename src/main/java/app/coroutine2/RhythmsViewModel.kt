package app.coroutine2

import app.filters.RhythmOption
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Store of the rhythms picker: its [RhythmsState] and the actions dispatched to it.
 * [previousSelection] keeps the selection as it stood before the latest load, so it can be restored.
 */
class RhythmsViewModel(initialState: RhythmsState) : BaseStore<RhythmsState, Action, Any?>(initialState) {
    var previousSelection: List<RhythmOption> = emptyList()

    init {
        // The rhythm list as its loaders hand it on (SetRhythms): all rhythms, listed unfiltered, and the preview.
        scope.launch {
            actions.filterIsInstance<SetRhythms>().collect { action ->
                setState { copy(allRhythms = action.allRhythms, filteredRhythms = action.allRhythms, shortenedRhythms = action.previewRhythms) }
            }
        }
    }
}
