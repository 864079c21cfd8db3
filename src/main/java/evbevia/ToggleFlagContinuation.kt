/*
 * Requires a ResetAction, applies ResetStateFunction through updateState, then emits one Unit to
 * item.
 */
package evbevia

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun toggleFlag(
    item: FlowCollector<Unit>,
    state: Action,
    owner: NameValdeDexViewModel
) {
    val c = state as ResetAction
    owner.updateState(ResetStateFunction)
    item.emit(Unit)
}
