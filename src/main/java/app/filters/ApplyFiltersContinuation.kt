/*
 * Applies a CloseWithResult intent: hands its filters to onApply, waits for the sheet to finish
 * hiding, then dispatches BottomSheetClosed(true).
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ApplyFiltersContinuation(
    private val onApply: (Filters) -> Unit,
    private val state: PlaylistIntent,
    private val pending: SheetState,
    private val viewModel: FiltersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // state must be a CloseWithResult, or this cast throws.
        val s = state as CloseWithResult
        onApply(s.filters)

        pending.hide()
        viewModel.dispatch(
            BottomSheetClosed(true)
        )
    }
}
