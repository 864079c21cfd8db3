/*
 * Collects the store's state through a SourceStateFlow built with argument 1 and hands each
 * emission to a PlaylistLoadedAction bound to the view model.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class LoadPlaylistCoroutine(
    val source: BaseStore<*, *, *>,
    val viewModel: RewindViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Calling collect() with no collector only drives the flow, so all the work runs in
        // onEach; the call suspends until the flow ends or is cancelled.
        SourceStateFlow(source.state, 1)
            .onEach(PlaylistLoadedAction(null, viewModel))
            .collect()
    }
}
