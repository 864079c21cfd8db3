/*
 * Uses the back stack entry's destination route as the new query, clearing the error and
 * collapsing sections, then emits Unit.
 */
package app.search7

import app.search3.SearchViewModel
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.popBackStackEmitter(action: Action, viewModel: SearchViewModel) {
        val backStackEntry = action as AnimatedFragment
        viewModel.updateState { oldState ->
            oldState.copy(
                error = null,
                isAnySectionExpanded = false,
                query = backStackEntry.destination.route ?: ""
            )
        }
        emit(Unit)
    }
