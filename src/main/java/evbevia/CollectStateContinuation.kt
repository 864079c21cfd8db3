package evbevia

import Mj.v_2
import app.effects.SwitchingFlowCollector
import app.sync.StateStore
import kotlinx.coroutines.flow.collect

internal suspend fun collectState(store: StateStore, owner: NameValdeDexViewModel) {
    val i = store.actions
    val j = v_2.r(SwitchingFlowCollector(i, 12), CollectStateFunction(owner))
    // Suspends for as long as the resulting flow keeps emitting.
    j.collect()
}
