/*
 * Collects StepDispatcher(state.actions, 21) and turns each value into a RhythmsLoadCollector
 * flow, which saves the current selection and sets isVisible; flatMapLatest cancels an unfinished
 * inner flow when a newer value arrives.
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
internal class PreviewLoadCollector(
    private val state: StateStore, private val viewModel: RhythmsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StepDispatcher(state.actions, 21)
            .flatMapLatest { action -> flow(RhythmsLoadCollector(action as Action, viewModel)) }
            .collect()
    }
}
