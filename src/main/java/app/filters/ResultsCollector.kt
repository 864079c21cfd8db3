package app.filters

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class ResultsCollector(
    private val store: BaseStore<*, *, *>,
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke() {
        // Each RhythmSelected action is passed on to the rhythms view model.
        ActionSelectorFlow(store.actions, 10)
            .flatMapLatest { action ->
                flow<Unit> { ResultCollector(action, viewModel)(this) }
            }
            .collect()
    }
}
