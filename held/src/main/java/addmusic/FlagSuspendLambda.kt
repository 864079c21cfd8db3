package addmusic

import app.flow3.Coroutines
import app.text.SuspendFunction3
import app.swipe2.CaseFlag
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the Boolean argument to updateState wrapped in CaseFlag. Kind 0 uses 9, any other kind
 * uses 10.
 */
class FlagSuspendLambda(
    val kind: Int,
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : SuspendLambda(3, completion as Continuation<Any?>?), SuspendFunction3<CoroutineScope, Boolean, Continuation<*>?, Any?> {
    var label: Int = 0
    var flag: Boolean = false

    /**
     * Every call builds a new instance with the same kind, so separate calls never share label or
     * flag.
     */
    override fun invoke(p1: CoroutineScope, p2: Boolean, p3: Continuation<*>?): Any? {
        return when (kind) {
            0 -> {
                val z = FlagSuspendLambda(0, viewModel, p3)
                z.flag = p2
                z.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val z = FlagSuspendLambda(1, viewModel, p3)
                z.flag = p2
                z.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            Coroutines.throwOnFailure(result)
            // flag holds the p2 that invoke copied in before starting this instance.
            val c = flag
            val x = CaseFlag(c, if (kind == 0) 9 else 10)
            label = 1
            if (viewModel.updateState(x) == suspended) {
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
