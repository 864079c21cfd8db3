package app.search

/**
 * Emits to the pager's reload flow and then emits [Unit] to [collector].
 */
internal suspend fun SearchViewModel.refreshContinuation(
  collector: Mj.k_2<Unit>,
) {
  // The reload flow carries only Unit; emitting it is the reload signal.
  searchUseCase.getPager().reloadFlow.a(Unit)
  collector.a(Unit)
}
