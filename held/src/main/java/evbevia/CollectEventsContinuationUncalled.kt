/*
 * Runs the store's actions through a kind-13 SwitchingFlowCollector, then CollectEventsFunction
 * for owner; flatMapConcat drains each inner flow before the next.
 */
package evbevia

import app.effects.SwitchingFlowCollector
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

internal suspend fun collectEvents(store: BaseStore<*, *, *>, owner: NameValdeDexViewModel) {
    val i = store.actions
    val j = SwitchingFlowCollector(i, 13).flatMapConcat(CollectEventsFunction(owner))
    j.collect()
}
