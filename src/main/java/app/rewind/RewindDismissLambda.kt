/*
 * Flow body that handles a RewindAction.Dismissed and then emits one Unit; any other action type
 * makes the cast throw.
 */
package app.rewind

import app.sync.Action

internal class RewindDismissLambda(
    private val source: Action,
    private val viewModel: RewindViewModel
) : suspend (kotlinx.coroutines.flow.FlowCollector<kotlin.Unit>) -> Unit {

    override suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Unit>) {
        (source as RewindAction.Dismissed).let {
            // With sound off, show empty and fade the volume; with sound on, clear errors and mute
            // at once.
            if (!viewModel.state.value.isSoundEnabled) {
                viewModel.updateState(RewindStateReducer.SHOW_EMPTY)
                viewModel.fadeOutVolumeIfNeeded(viewModel.player)
            } else {
                viewModel.updateState(RewindStateReducer.CLEAR_ERRORS)
                viewModel.player.volume = 0f
            }
        }
        collector.emit(Unit)
    }
}
