/*
 * Copies the visible flag of a SetNameDialogVisible action into nameDialogFlow, which
 * combineFlagsStart watches, then emits one Unit to item.
 */
package evbevia

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun reportFlag(
    item: FlowCollector<Unit>,
    state: Action,
    owner: NameValdeDexViewModel
) {
    val c = state as SetNameDialogVisible
    val b1 = c.visible
    owner.nameDialogFlow.value = b1
    item.emit(Unit)
}
