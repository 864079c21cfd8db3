/*
 * Flow body that calls the navigator's dismissProgress and then emits one Unit, so the collector
 * continues only after the progress call returns.
 */
package app.account

import app.sync.Action
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector

@FlowPreview
@ExperimentalCoroutinesApi
internal class SettingsSaveContinuation(
    private val action: Action,
    private val viewModel: AccountViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.navigator.dismissProgress()
        collector.emit(Unit)
    }
}
