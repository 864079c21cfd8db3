/*
 * Feeds each Dismissed action of the store's action stream to RewindDismissLambda, together with
 * the screen.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class ObserveQuinaryCollector(
    private val store: BaseStore<*, *, *>,
    private val screen: RewindViewModel,
) {
    /** Dismissed actions are handled one at a time, in arrival order. */
    suspend operator fun invoke() {
        // A slow handler delays every later Dismissed action, because flatMapConcat waits for each
        // inner flow to finish.
        store.actions
            .filterIsInstance<RewindAction.Dismissed>()
            .flatMapConcat { action -> flow { RewindDismissLambda(action, screen)(this) } }
            .collect()
    }
}
