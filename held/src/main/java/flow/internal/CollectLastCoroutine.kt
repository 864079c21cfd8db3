/*
 * Same pipeline over store.actions, but maps each emission through FlowCombineLambda, with 5
 * passed to FlowEmitter.
 */
package flow.internal

import app.search3.FlowEmitter
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.Flow

class CollectLastCoroutine(
    private val store: StateStore,
    private val handler: CloseableSource
) {

    suspend fun run() {
        // flatMapConcat finishes each inner flow before starting the next; emitted values are
        // discarded.
        FlowEmitter(store.actions, 5).flatMapConcat(FlowCombineLambda(null, handler) as suspend (Any?) -> Flow<Any?>).collect()
    }
}
