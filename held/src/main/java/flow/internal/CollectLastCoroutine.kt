package flow.internal

import app.search3.FlowEmitter
import app.sync.StateStore
import flows.FlowUtils

class CollectLastCoroutine(
    private val store: StateStore,
    private val handler: CloseableSource
) {

    suspend fun run() {
        // This differs from CollectFirstCoroutine only in FlowEmitter mode 5 and the combine
        // lambda.
        FlowUtils.collectAll(
            FlowUtils.transformWith(
                FlowEmitter(store.actions, 5),
                FlowCombineLambda(null, handler)
            )
        )
    }
}
