package addmusic

import app.flow3.Coroutines
import app.flow.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Starts one collection of stateFlow through a SwitchingCollector built from hostState and both
 * callbacks. The value passed to create is ignored.
 */
class DispatchActionLambda(
    val stateFlow: MutableSharedFlow<Any?>,
    val hostState: Q0.l1_2,
    val onConfirm: Function0<Unit>,
    val onError: Function1<Any?, Unit>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DispatchActionLambda(stateFlow, hostState, onConfirm, onError, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DispatchActionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            Coroutines.throwOnFailure(result)
            val collector = SwitchingCollector(hostState, onConfirm, onError, 7)
            // label is set before the call so that a resume after suspension goes straight to the
            // result check.
            label = 1
            if (MutableSharedFlow.m(stateFlow, collector, this) == suspended) {
                return suspended
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Coroutines.throwOnFailure(result)
        }
        return Unit
    }
}
