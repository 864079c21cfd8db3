/*
 * Suspends until waitForSearchIdle returns, then emits a single Unit.
 */
package addmusic

import kotlinx.coroutines.flow.FlowCollector

suspend fun AddMusicViewModel.gateEmitSuspendLambda(collector: FlowCollector<Unit>) {
    waitForSearchIdle()
    collector.emit(Unit)
}
