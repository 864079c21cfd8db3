/*
 * Handles one GroupClick action inside a flow builder: it stops the player, performs
 * StartRewind(2, null) on the view model, then emits a single Unit.
 */
package app.rewind

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class StopPlayerCoroutine(
    val action: Action,
    val viewModel: RewindViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // Any other Action type fails this cast with ClassCastException, so the player is never
        // stopped for it.
        action
            .let { it as GroupClick }
            .also {
                viewModel.player.stop()
                viewModel.perform(StartRewind(2, null))
            }
            .let {
                Unit
            }
            .let {
                collector.emit(it)
            }
    }
}
