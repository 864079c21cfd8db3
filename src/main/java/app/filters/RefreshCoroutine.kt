package app.filters

import app.sync.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class RefreshCoroutine(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the compiled flow lambdas build, with their unused completion. */
    constructor(source: Action, completion: Continuation<*>?, viewModel: FiltersViewModel) : this(source, viewModel)

    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Applied settings refresh the results with the filters already in state.
        source as SearchFiltersAction.SettingsApplied
        viewModel.updateFilters(viewModel.state.value.filters)
        p1.emit(Unit)
    }
}
