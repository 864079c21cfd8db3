/*
 * Shares the store's actions through FlowCaching.cacheShared and maps each one to its
 * updateStateContinuation result. That flow goes to TimingFlows.produceInScope along with a block
 * that calls setLoading, and the result is then collected.
 */
package evbevia

import Mj.b0_2
import app.effects.SwitchingFlowCollector
import app.flow.timing.FlowCaching
import app.flow.timing.TimingFlows
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

internal suspend fun collectTransformed(store: BaseStore<*, *, *>, owner: NameValdeDexViewModel) {
    val i = store.actions
    val u0 = FlowCaching.cacheShared(SwitchingFlowCollector(i, 14))
    val a2 = b0_2.a
    // Each new action replaces the previous, still running one.
    val e = TimingFlows.produceInScope(u0.mapLatest { action -> updateStateContinuation(action, owner) }) {
        setLoading(owner)
    }
    e.collect()
}
