package flow.internal

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ConsumeLoopCoroutine(
    private val actionFlow: Action,
    private val handler: CloseableSource
) {

    suspend fun run(collector: FlowCollector<Unit>) {
        // fails with a ClassCastException for any other kind of action
        val handlerFn = actionFlow as ActionHandler
        // Unit is emitted only after execute returns, so a throw skips the emit.
        handler.execute(EmptyCollectLambda(2, null))
        collector.emit(Unit)
    }
}
