package addmusic

import app.prefs.LambdaDispatcher
import app.flow3.Coroutines
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Sends LambdaDispatcher(7) to updateState. The incoming value is ignored, so every call sends the
 * same update.
 */
class ResetSuspendLambda(
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetSuspendLambda(viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ResetSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            Coroutines.throwOnFailure(result)
            val c = LambdaDispatcher(7)
            label = 1
            if (viewModel.updateState(c) == suspended) {
                return suspended
            }
        } else {
            // Only label 1 is a valid resume point. Anything else is a resume without invoke.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Coroutines.throwOnFailure(result)
        }
        return Unit
    }
}
