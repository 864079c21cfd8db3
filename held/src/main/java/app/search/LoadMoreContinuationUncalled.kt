package app.search

import app.paging.PagingStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [PagingStatus.LoadingMore] to the pager's load state flow and then emits [Unit]
 * to [collector].
 */
internal suspend fun SearchViewModel.loadMoreContinuation(
  collector: FlowCollector<Unit>,
) {
  // The pager's load state becomes LoadingMore before the collector receives Unit.
  searchUseCase.getPager().loadStateFlow.a(PagingStatus.LoadingMore)
  collector.a(Unit)
}
