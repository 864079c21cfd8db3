package evbevia

import app.effects.SwitchingFlowCollector
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun collectState(store: StateStore, owner: NameValdeDexViewModel) {
    val i = store.actions
    val j = SwitchingFlowCollector(i, 12).onEach(CollectStateFunction(owner))
    // Suspends for as long as the resulting flow keeps emitting.
    j.collect()
}
