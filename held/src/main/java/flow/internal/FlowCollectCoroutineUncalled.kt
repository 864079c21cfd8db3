/*
 * Suspends while collecting statusFlow, sending each value through a kind-0 SignalDispatcher to
 * onTrue or onFalse.
 */
package flow.internal

import kotlinx.coroutines.flow.StateFlow

class FlowCollectCoroutine(
    private val statusFlow: StateFlow<Any>,
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit
) {

    suspend fun run() {
        statusFlow.collect(SignalDispatcher(onTrue, onFalse, 0))
    }
}
