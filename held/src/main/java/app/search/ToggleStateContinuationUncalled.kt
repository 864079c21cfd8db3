package app.search

import app.filters.ErrorReporter
import app.sync.Action
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a [Collapse] action.
 *
 * When the current state is expanded, this method:
 * - Turns the loader flag off
 * - Sends an [EmptyAction] to the view model
 * - Stores the action's animation flag in the loading flag
 * - Emits to the refresh flow
 * - Dispatches [ErrorReporter] to the filters state manager
 *
 * In every case [Unit] is emitted to [collector] at the end.
 */
internal suspend fun SearchViewModel.toggleStateContinuation(
  collector: FlowCollector<Unit>,
  action: Action,
) {
  // Anything other than a Collapse throws ClassCastException here, and then no Unit is emitted.
  val collapse: Collapse = action as Collapse
  val currentState: SearchUiState = state.value
  // When not expanded, no state changes; only Unit is emitted.
  if (currentState.isExpanded) {
    setLoaderEnabled(enabled = false)
    sendMessage(EmptyAction(2, null))
    // loadingFlag holds an AtomicInteger: 1 when preserveAnimation is true, otherwise 0.
    val loadingFlagValue = loadingFlag
    val preserveAnimation: Boolean = collapse.preserveAnimation
    (loadingFlagValue.value as AtomicInteger).set(if (preserveAnimation) 1 else 0)
    refreshFlow.a(null)
    filtersStateManager.dispatch(ErrorReporter)
  }

  collector.a(Unit)
}
