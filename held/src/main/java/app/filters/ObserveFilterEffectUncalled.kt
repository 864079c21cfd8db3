/*
 * Reacts to sheet offset changes among the store's actions by saving the new offset in sheetState
 * and adjusting which filter content the sheet shows; the call suspends until the actions flow
 * completes.
 */
package app.filters

import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

suspend fun observeFilterEffect(flow: StateStore, viewModel: FiltersViewModel) {
    with(viewModel) {
        flow.actions
                .transform {
                    when (it) {
                        is SheetOffsetChanged -> emit(it)
                        else -> {
                        }
                    }
                }
                .onEach { its ->
                    updateState { state ->
                        state.copy(
                                filters = when (its.offset) {
                                    // Collapsing resets the content to INITIAL; any other offset
                                    // opens SORT if nothing was chosen yet, otherwise it keeps the
                                    // current option.
                                    CollapsedState -> with(state.filters) { copy(currentOption = SheetContent.INITIAL) }
                                    else -> with(state.filters) { copy(currentOption = if (currentOption == SheetContent.INITIAL) SheetContent.SORT else currentOption) }
                                },
                                sheetState = state.sheetState.copy(offset = its.offset)
                        )
                    }
                }
                .collect()
    }
}
