/*
 * For a StateChanged action, hides the loading indicator, pauses the player and then emits a
 * single Unit to the collector.
 */
package app.rewind

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ClearLoadingState(
    private val source: Action,
    private val screen: RewindViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        source as RewindAction.StateChanged

        screen.setState { copy(isLoadingVisible = false) }
        screen.player.pause()

        collector.emit(Unit)
    }
}
