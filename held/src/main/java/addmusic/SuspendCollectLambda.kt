package addmusic

import app.sections.SelectedSongsUpdatedAction
import app.remote.CaseDispatchFunction
import app.flow3.Coroutines
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Each SelectedSongsUpdatedAction gets a fresh instance from create, which keeps the action in
 * scope for the first step.
 */
class SuspendCollectLambda(
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = SuspendCollectLambda(viewModel, completion)
        c.scope = value
        return c
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A p1 that is not a SelectedSongsUpdatedAction throws ClassCastException before any state
        // update.
        return (create(p1 as SelectedSongsUpdatedAction, p2 as Continuation<*>) as SuspendCollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            Coroutines.throwOnFailure(result)
            val b = scope as SelectedSongsUpdatedAction
            val e = CaseDispatchFunction(b, 25)
            label = 1
            if (viewModel.updateState(e) == suspended) {
                return suspended
            }
        } else {
            // A resume after updateState suspended lands here. Any label other than 1 means a
            // resume without a start.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Coroutines.throwOnFailure(result)
        }
        return Unit
    }
}
