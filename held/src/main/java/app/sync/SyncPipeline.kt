package app.sync

import app.flows.FilteredFlow
import app.reflect.MessageClass
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class SyncPipeline(
    val transformer: FlowTransformer,
    val source: BaseStore,
    val messageType: MessageClass,
    val state: PlayerViewModel,
) {
    // Logs each message of the given type coming from the source, then drains the transformed flow.
    suspend fun run() {
        val from = source
        val filtered = FilteredFlow(from.outgoing, messageType, 4)
        val forwarder = MessageForwarder(state, from)
        // onEach logs each message before the transformer sees it; collect() drives the whole
        // pipeline and suspends until it ends.
        val flow = transformer(filtered.onEach { forwarder.run(it) })
        flow.collect()
    }
}
