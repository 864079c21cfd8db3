package app.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the loader flag on, sends a [FlowSource] to the view model and then emits [Unit]
 * to [collector].
 */
internal suspend fun SearchViewModel.enableFlagContinuation(
  collector: FlowCollector<Unit>,
) {
  // The flag is on before FlowSource is sent and before the collector receives Unit.
  setLoaderEnabled(enabled = true)
  sendMessage(FlowSource(2, null))

  collector.a(Unit)
}
