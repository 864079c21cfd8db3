/*
 * Collects StepDispatcher(state.actions, 22) and starts a RhythmStateCollector flow for each
 * value, which hands setState a ViewModelStateReducer built with 0; flatMapLatest cancels an inner
 * flow still running when the next value comes.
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
internal class PreviewStopCollector(
    private val state: StateStore, private val viewModel: RhythmsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StepDispatcher(state.actions, 22)
            .flatMapLatest { action -> flow(RhythmStateCollector(action as Action, viewModel)) }
            .collect()
    }
}
