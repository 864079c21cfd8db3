/*
 * Applies TransformStateFunction through transformState, then emits one Unit to item.
 */
package evbevia

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun resetFlag(
    item: FlowCollector<Unit>,
    state: Action,
    owner: NameValdeDexViewModel
) {
    // Any other Action type throws ClassCastException here, before the state changes.
    val c = state as TransformAction
    owner.transformState(TransformStateFunction(owner))
    item.emit(Unit)
}
