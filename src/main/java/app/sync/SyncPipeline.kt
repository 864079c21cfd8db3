package app.sync

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class SyncPipeline(
    val transformer: suspend (Flow<Any?>) -> Flow<Any?>,
    val source: BaseStore<*, *, *>,
    val messageType: KClass<*>,
    val state: StateStore,
) {
    // Logs each message of the given type coming from the source, then drains the transformed flow.
    suspend fun run() {
        val from = source
        val filtered = from.actions.filterIsInstance(messageType)
        val forwarder = MessageForwarder(state, from)
        // onEach logs each message before the transformer sees it; collect() drives the whole
        // pipeline and suspends until it ends.
        val flow = transformer(filtered.onEach { forwarder.run(it) })
        flow.collect()
    }
}
