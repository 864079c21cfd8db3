package app.sync

import app.effects.SearchEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ItemCollector(
    val block: suspend (SearchEvent) -> Unit,
    val message: SearchEvent,
) : suspend (FlowCollector<Any?>) -> Unit {
    // Runs the block for the message, then signals completion downstream.
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        block(message)
        // Emits only after block returns; if block throws, nothing is emitted.
        collector.emit(Unit)
    }
}
