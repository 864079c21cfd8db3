package app.filters

import app.ui.lambda.R1_2
import kotlinx.coroutines.CoroutineScope

class CollectFlowContinuation(
    private val viewModel: FiltersViewModel,
    private val pending: R1_2,
    private val onReset: () -> Unit,
    private val onSelect: (CartFilters) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // collect suspends while sortState keeps emitting; PlaylistIntentHandler gets each value
        // with these callbacks.
        viewModel.sortState.collect(
            PlaylistIntentHandler(
                p1,
                pending,
                onReset,
                viewModel,
                onSelect
            )
        )
    }
}
