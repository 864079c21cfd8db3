package app.sync

import kotlinx.coroutines.flow.FlowCollector

internal class ItemCollector(
    val block: suspend (SearchEvent) -> Unit,
    val message: SearchEvent,
) {
    // Runs the block for the message, then signals completion downstream.
    suspend fun collect(collector: FlowCollector<Unit>) {
        block(message)
        // Emits only after block returns; if block throws, nothing is emitted.
        collector.emit(Unit)
    }
}
