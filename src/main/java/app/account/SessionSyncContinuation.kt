/*
 * Flow body that tracks a ZinForum screen view and calls the navigator's navigateHome before
 * emitting a single Unit.
 */
package app.account

import app.navigation.destination.ZinForum
import app.sync.Action
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector

@FlowPreview
@ExperimentalCoroutinesApi
internal class SessionSyncContinuation(
    private val action: Action,
    private val viewModel: AccountViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.analytics.trackScreen(ZinForum.INSTANCE)
        viewModel.navigator.navigateHome()
        // Emitted after navigation, so downstream work waits for both calls.
        collector.emit(Unit)
    }
}
