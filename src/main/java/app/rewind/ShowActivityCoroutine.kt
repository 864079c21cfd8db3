/*
 * Collects the given StateFlow with a FlowStage built from onComplete and context. A StateFlow
 * never completes, so this suspends until its coroutine is cancelled.
 */
package app.rewind

import android.content.Context
import app.core.FlowStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ShowActivityCoroutine(
    val stateFlow: StateFlow<Any?>,
    val onComplete: () -> Unit,
    val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // FlowStage is used here as the collector that receives each state value.
        val action = FlowStage(17, onComplete, context)
        stateFlow.collect(action)
    }
}
