package app.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits to the pager's reload flow and then emits [Unit] to [collector].
 */
internal suspend fun SearchViewModel.refreshContinuation(
  collector: FlowCollector<Unit>,
) {
  // The reload flow carries only Unit; emitting it is the reload signal.
  searchUseCase.getPager().reloadFlow.a(Unit)
  collector.a(Unit)
}
