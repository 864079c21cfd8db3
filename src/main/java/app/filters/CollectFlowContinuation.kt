/*
 * Collects the view model's effects for as long as the calling scope lives, routing each through a
 * PlaylistIntentHandler that gets this scope, the sheet state, both callbacks and the view model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class CollectFlowContinuation(
    private val viewModel: FiltersViewModel,
    private val pending: SheetState,
    private val onReset: () -> Unit,
    private val onSelect: (Filters) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.effects.collect(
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
