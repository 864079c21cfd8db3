@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Puts each received list into the suggestions of [viewModel]'s state.
 */
class PlaylistSoundEffectsLoader(
    @JvmField
    val viewModel: SearchViewModel,

    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<List<*>, Continuation<Unit>, Any?> {
    /**
     * The list this invocation received, stored by create before invokeSuspend runs.
     */
    @JvmField
    var items: Any? = null

    /**
     * 0 before updateState, 1 after it resumes.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val items = this.items as List<Any>?
                val updateAction = PlaylistSoundMapper(0, items)
                // Set before the call, so a suspended update resumes into branch 1 and the list is
                // not applied twice.
                this.label = 1
                if (this.viewModel.updateState(updateAction) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun invoke(
        p1: List<*>,
        p2: Continuation<Unit>
    ): Any? {
        // A fresh instance per value keeps each list separate when a new one arrives while an
        // earlier update is suspended.
        return (create(p1, p2) as PlaylistSoundEffectsLoader).invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val loader = PlaylistSoundEffectsLoader(
            this.viewModel,
            completion as Continuation<Any?>
        )
        loader.items = value
        return loader as Continuation<Unit>
    }
}
