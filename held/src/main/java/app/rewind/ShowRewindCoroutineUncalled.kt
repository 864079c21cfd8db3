/*
 * Handles one RewindImagesLoaded action inside a flow builder: it sets the playback status to
 * READY, calls RewindViewModel.swap with the view model's player, then emits a single Unit.
 */
package app.rewind

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ShowRewindCoroutine(
    val action: Action,
    val viewModel: RewindViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // Any other Action type fails this cast with ClassCastException before any state changes.
        action
            .let { it as RewindImagesLoaded }
            .also {
                viewModel.setStatus(PlaybackStatus.READY)
                RewindViewModel.swap(viewModel, viewModel.player)
            }
            .let {
                Unit
            }
            .let {
                collector.emit(it)
            }
    }
}
