package flow.internal

import app.search3.FlowEmitter
import app.sync.StateStore
import flows.FlowUtils

class CollectFirstCoroutine(
    private val store: StateStore,
    private val handler: CloseableSource
) {

    suspend fun run() {
        // This differs from CollectLastCoroutine only in FlowEmitter mode 4 and the merge lambda.
        FlowUtils.collectAll(
            FlowUtils.transformWith(
                FlowEmitter(store.actions, 4),
                FlowMergeLambda(null, handler)
            )
        )
    }
}
