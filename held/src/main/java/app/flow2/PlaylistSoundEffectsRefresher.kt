@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Puts each received list into the suggestions of [viewModel]'s state.
 */
class PlaylistSoundEffectsRefresher(
    @JvmField
    val viewModel: SearchViewModel,

    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<List<*>, Continuation<Unit>, Any?> {
    /**
     * The received list, stored by create before invokeSuspend reads it.
     */
    @JvmField
    var items: Any? = null

    /**
     * 0 before updateState, 1 once the update has resumed.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val items = this.items as List<Any>?
                val updateAction = PlaylistSoundMapper(1, items)
                // Set first, so resuming after a suspended update skips a second updateState call.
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
        // Each value gets its own instance, so overlapping deliveries never overwrite each other's
        // items.
        return (create(p1, p2) as PlaylistSoundEffectsRefresher).invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val refresher = PlaylistSoundEffectsRefresher(
            this.viewModel,
            completion as Continuation<Any?>
        )
        refresher.items = value
        return refresher as Continuation<Unit>
    }
}
