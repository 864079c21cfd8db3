/*
 * Flow body for a RewindAction.PreviousPage: decrements the state, seeks the player, then emits
 * one Unit.
 */
package app.rewind

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RewindStepLambda(
    private val source: Action,
    private val viewModel: RewindViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // The cast throws ClassCastException for any other action type.
        source as RewindAction.PreviousPage
        viewModel.updateState(RewindStateReducer.DECREMENT)
        viewModel.seekToNextAudioIndex(viewModel.player)
        collector.emit(Unit)
    }
}
