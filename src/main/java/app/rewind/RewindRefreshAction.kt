/*
 * Handles a Refresh action by applying SHOW_PROGRESS, which sets isLoadingVisible to false, fading
 * the player's volume out if needed and emitting Unit downstream.
 */
package app.rewind

import kotlinx.coroutines.flow.FlowCollector

class RewindRefreshAction(private val action: RewindAction.Refresh, private val viewModel: RewindViewModel) :
    suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(downstream: FlowCollector<Unit>) {
        viewModel.setState(RewindStateReducer.SHOW_PROGRESS)
        viewModel.fadeOutVolumeIfNeeded(viewModel.player)
        downstream.emit(Unit)
    }
}
