/*
 * Runs combineFlagsStart for each item of the store's actions. Under transformLatest, a newer item
 * cancels the previous item's still-running emission.
 */
package evbevia

import app.galvinix.FlowAdapter
import app.effects.SwitchingFlowCollector
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal suspend fun collectLoading(store: BaseStore<*, *, *>, owner: NameValdeDexViewModel) {
    val i = store.actions
    val w = SwitchingFlowCollector(i, 15)
    val r = FlowAdapter(w, 1).transformLatest { d ->
        combineFlagsStart(this, d as Action, owner)
    }
    // The terminal collect discards every value and only drives the pipeline.
    r.collect()
}
