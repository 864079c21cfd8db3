package app.filters

import app.ui.lambda.R1_2
import kotlinx.coroutines.CoroutineScope

class DismissSheetContinuation(
    private val dismissable: R1_2,
    private val onDone: () -> Unit,
    private val viewModel: FiltersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Calls c() and then onDone before dispatching BottomSheetClosed(false); the apply path
        // dispatches true.
        dismissable.c()

        onDone()
        viewModel.dispatch(
            BottomSheetClosed(false)
        )
    }
}
