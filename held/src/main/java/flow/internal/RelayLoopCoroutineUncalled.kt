package flow.internal

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class RelayLoopCoroutine(
    private val actionFlow: Action,
    private val handler: CloseableSource
) {

    suspend fun run(collector: FlowCollector<Unit>) {
        // fails with a ClassCastException for any other kind of action
        val pusher = actionFlow as LogUtils
        // Unit is emitted only after execute returns, so a throw skips the emit.
        handler.execute(EmptyCollectLambdaTwo(2, null))
        collector.emit(Unit)
    }
}
