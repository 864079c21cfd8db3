/*
 * Feeds each PreviousPage action of the store's action stream to RewindStepLambda, together with
 * the screen.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class ObserveQuaternaryCollector(
    private val store: BaseStore<*, *, *>,
    private val screen: RewindViewModel,
) {
    /** PreviousPage actions are handled one at a time, in arrival order. */
    suspend operator fun invoke() {
        // The empty collect() only drives the chain, and it suspends until the action stream ends
        // or the coroutine is cancelled.
        store.actions
            .filterIsInstance<RewindAction.PreviousPage>()
            .flatMapConcat { action -> flow { RewindStepLambda(action, screen)(this) } }
            .collect()
    }
}
