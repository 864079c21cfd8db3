/*
 * Collects StepDispatcher(state.actions, 25) and runs a SelectedRhythmsCollector flow for each
 * value; the as Action cast throws ClassCastException for any other type, and flatMapLatest
 * cancels the previous inner flow when a newer value comes in.
 */
package app.coroutine2

import app.filters.StepDispatcher
import app.sync.Action
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@OptIn(ExperimentalCoroutinesApi::class)
internal class PreviewResetCollector(
    private val state: StateStore, private val viewModel: RhythmsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StepDispatcher(state.actions, 25)
            .flatMapLatest { action -> flow(SelectedRhythmsCollector(action as Action, viewModel)) }
            .collect()
    }
}
