/*
 * Handles RewindAction.Refresh items from the store's actions by running RewindRefreshAction for
 * each against the view model.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class RewindActionLambda(
    private val scope: BaseStore<*, *, *>,
    private val presenter: RewindViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // flatMapConcat finishes one refresh before the next begins; collect suspends while the
        // actions flow stays open.
        scope.actions.filterIsInstance<RewindAction.Refresh>().flatMapConcat { action -> flow { RewindRefreshAction(action, presenter)(this) } }.collect()
    }
}
