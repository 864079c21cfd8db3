package app.filters

import app.ui.lambda.R1_2
import kotlinx.coroutines.CoroutineScope

class ApplyFiltersContinuation(
    private val onApply: (CartFilters) -> Unit,
    private val state: PlaylistIntent,
    private val pending: R1_2,
    private val viewModel: FiltersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Throws unless state is CloseWithResult.
        val s = state as CloseWithResult
        // Filters reach onApply before pending.c() and the BottomSheetClosed(true) dispatch.
        onApply(s.filters)

        pending.c()
        viewModel.dispatch(
            BottomSheetClosed(true)
        )
    }
}
