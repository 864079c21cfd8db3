/*
 * Turns selection on via setSelectionActive(true), then emits a single Unit.
 */
package addmusic

import kotlinx.coroutines.flow.FlowCollector

suspend fun AddMusicViewModel.hideLoadingSuspendLambda(collector: FlowCollector<Unit>) {
    setSelectionActive(true)
    collector.emit(Unit)
}
