/*
 * Flow body that logs a playlist-creation analytics event when the action is CREATE, shows the
 * update loading indicator, then emits one Unit.
 */
package app.effects

import kotlinx.coroutines.flow.FlowCollector

class CreateStateCollector(
    private val viewModel: AddVideoViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(c: FlowCollector<Unit>) {
        if (viewModel.action == PlaylistAction.CREATE) viewModel.analytics.trackVideoPlaylistCreated(emptyList())
        viewModel.transformState { copy(isUpdateLoadingVisible = true) }
        c.emit(Unit)
    }
}
