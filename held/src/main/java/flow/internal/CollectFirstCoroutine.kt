/*
 * Feeds store.actions, wrapped by FlowEmitter, through FlowMergeLambda with the handler, running
 * each resulting inner flow in turn.
 */
package flow.internal

import app.search3.FlowEmitter
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.Flow

class CollectFirstCoroutine(
    private val store: StateStore,
    private val handler: CloseableSource
) {

    suspend fun run() {
        // Empty collect() drops values and keeps run() suspended until upstream completes.
        FlowEmitter(store.actions, 4).flatMapConcat(FlowMergeLambda(null, handler) as suspend (Any?) -> Flow<Any?>).collect()
    }
}
