/*
 * Sends the store's actions through a kind-12 SwitchingFlowCollector and CollectStateFunction for
 * owner, draining each inner flow in order before resuming.
 */
package evbevia

import app.effects.SwitchingFlowCollector
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

internal suspend fun collectState(store: BaseStore<*, *, *>, owner: NameValdeDexViewModel) {
    val i = store.actions
    val j = SwitchingFlowCollector(i, 12).flatMapConcat(CollectStateFunction(owner))
    j.collect()
}
