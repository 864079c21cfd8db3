/*
 * Flow body that asks the navigator to clear the session, then emits one Unit once that call has
 * returned.
 */
package app.account

import app.sync.Action
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalCoroutinesApi::class)
internal class ProfileSaveContinuation(
    private val action: Action,
    private val viewModel: AccountViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.navigator.clearSession()
        collector.emit(Unit)
    }
}
