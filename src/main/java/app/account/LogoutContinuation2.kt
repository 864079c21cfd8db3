/*
 * Runs as a flow body that tracks a TermsAndConditions screen view, has the navigator refresh the
 * token, and then emits one Unit.
 */
package app.account

import app.navigation.destination.TermsAndConditions
import app.sync.Action
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal class LogoutContinuation2(
    private val action: Action,
    private val viewModel: AccountViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.analytics.trackScreen(TermsAndConditions.INSTANCE)
        viewModel.navigator.refreshToken()
        // Emitted last, so collectors see it only after both calls return.
        collector.emit(Unit)
    }
}
