/*
 * Collects StepDispatcher(state.actions, 23) and maps each value, cast to Action, to a flow
 * running RhythmFilterCollector; flatMapLatest cancels the inner flow of an older value once a
 * newer one arrives.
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
internal class PreviewClearCollector(
    private val state: StateStore, private val viewModel: RhythmsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StepDispatcher(state.actions, 23)
            .flatMapLatest { action -> flow(RhythmFilterCollector(action as Action, viewModel)) }
            .collect()
    }
}
