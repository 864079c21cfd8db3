package addmusic

import app.prefs.LambdaDispatcher
import app.flow3.Coroutines
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Works like ResetSuspendLambda but sends LambdaDispatcher(5).
 */
class DismissSuspendLambda(
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DismissSuspendLambda(viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DismissSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            Coroutines.throwOnFailure(result)
            // label is 1 before updateState runs, so a resume takes the else branch.
            label = 1
            val c = LambdaDispatcher(5)
            val unit = viewModel.updateState(c)
            // Any result that is not suspended becomes Unit, so this returns the suspend marker
            // only when updateState actually suspended.
            if ((if (unit != suspended) Unit else unit) == suspended) {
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
