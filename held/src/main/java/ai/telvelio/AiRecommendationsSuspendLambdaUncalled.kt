/*
 * Wraps a shared flow of events and three callbacks as a suspending function of a coroutine scope;
 * invoking it collects the flow, and since a shared flow never completes, the call suspends until
 * cancelled.
 */
package ai.telvelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class AiRecommendationsSuspendLambda(
    private val events: MutableSharedFlow<AiTelveLioEvent>,
    private val onSave: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Routes every emitted event to the matching callback.
        events.collect(A.A_2(onSave, onDismiss, onRetry, 11))
    }
}
