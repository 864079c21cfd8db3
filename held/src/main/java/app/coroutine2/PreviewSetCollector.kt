/*
 * Collects StepDispatcher(state.actions, 24) and starts a RhythmSelectedCollector flow for each
 * value cast to Action; collect() with no argument only drives the chain and suspends the caller
 * until the upstream completes or fails.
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
internal class PreviewSetCollector(
    private val state: StateStore, private val viewModel: RhythmsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StepDispatcher(state.actions, 24)
            .flatMapLatest { action -> flow(RhythmSelectedCollector(action as Action, viewModel)) }
            .collect()
    }
}
