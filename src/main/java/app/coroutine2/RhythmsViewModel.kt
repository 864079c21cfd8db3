package app.coroutine2

import app.filters.RhythmOption
import app.sync.Action
import app.sync.BaseStore

/**
 * Store of the rhythms picker: its [RhythmsState] and the actions dispatched to it.
 * [previousSelection] keeps the selection as it stood before the latest load, so it can be restored.
 */
class RhythmsViewModel(initialState: RhythmsState) : BaseStore<RhythmsState, Action, Any?>(initialState) {
    var previousSelection: List<RhythmOption> = emptyList()
}
