/*
 * Passes the store's actions through a kind-11 SwitchingFlowCollector into
 * CreateOneTouchPlaylistPresenter for owner, one inner flow at a time, until done.
 */
package evbevia

import app.effects.SwitchingFlowCollector
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

internal suspend fun collectModel(store: BaseStore<*, *, *>, owner: NameValdeDexViewModel) {
    val i = store.actions
    val j = SwitchingFlowCollector(i, 11).flatMapConcat(CreateOneTouchPlaylistPresenter(owner))
    j.collect()
}
