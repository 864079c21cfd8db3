/*
 * Closes the sheet without a result: it waits until hide returns, then runs onDone and dispatches
 * BottomSheetClosed(false), so both happen only after the sheet is hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class DismissSheetContinuation(
    private val dismissable: SheetState,
    private val onDone: () -> Unit,
    private val viewModel: FiltersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        dismissable.hide()

        onDone()
        viewModel.dispatch(
            BottomSheetClosed(false)
        )
    }
}
