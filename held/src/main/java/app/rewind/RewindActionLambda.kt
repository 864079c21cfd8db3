package app.rewind

import app.search3.FlowEmitter
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class RewindActionLambda(
    private val scope: BaseStore<*, *, *>,
    private val presenter: RewindViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // collect() suspends until the actions flow completes or this coroutine is cancelled.
        FlowEmitter(scope.actions, 29).onEach(SearchViewModel(presenter)).collect()
    }
}
