package beltara.createplaylist

import app.core.FlowStage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A two-argument suspend block that passes one FlowStage, built from channel and action, to
 * collect on state and then returns Unit.
 */
class DelayedActionSuspend(
    val state: MutableSharedFlow<Any?>,
    val channel: Function0<*>,
    val action: tj.l,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stage =
            FlowStage(
                14, channel, action
            )
        state.collect(stage)
    }
}
