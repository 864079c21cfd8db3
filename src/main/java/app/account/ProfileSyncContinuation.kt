/*
 * Flow body that tracks an ExternalLicenses screen view, calls the navigator's closeScreen, and
 * only then emits one Unit to the collector.
 */
package app.account

import app.navigation.destination.ExternalLicenses
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileSyncContinuation(
    private val action: Action,
    private val viewModel: AccountViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.analytics.trackScreen(ExternalLicenses.INSTANCE)
        viewModel.navigator.closeScreen()
        collector.emit(Unit)
    }
}
