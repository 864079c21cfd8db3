@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import app.sync.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lets [viewModel] run the block for [action], then emits [Unit] to the collector.
 */
class SoundEffectsReplayCollector(
    @JvmField
    val action: Action,

    completion: Continuation<Any?>?,

    @JvmField
    val viewModel: SearchViewModel
) : SuspendLambda(2, completion),
    Function2<FlowCollector<Unit>, Continuation<Unit>, Any?> {
    /**
     * The FlowCollector passed to create. It is held across the suspended execute and cleared
     * before emit.
     */
    @JvmField
    var collector: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val it: FlowCollector<Unit>
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                it = this.collector as FlowCollector<Unit>
                // action must be a SeeAllClicked or the cast throws ClassCastException.
                val block = SeeAllClickedBlock(this.action as SeeAllClicked, null)
                // Kept in the field so branch 1 can read the collector after execute resumes.
                this.collector = it
                this.label = 1
                // Unit is emitted only after execute returns. A failure from execute is rethrown
                // in branch 1, so nothing is emitted then.
                if (this.viewModel.execute(block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                it = this.collector as FlowCollector<Unit>
                result.throwOnFailure()
            }

            2 -> {
                result.throwOnFailure()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Cleared before emit so this lambda no longer holds the collector while emit is
        // suspended.
        this.collector = null
        // Label 2 makes a resume after emit finish without running execute or emit again.
        this.label = 2
        // Starts the suspending emit with this lambda as its continuation.
        val emit: suspend (Unit) -> Unit = it::emit
        if ((emit as (Any?, Continuation<Any?>) -> Any?)(Unit, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val replayCollector = SoundEffectsReplayCollector(
            this.action,
            completion as Continuation<Any?>,
            this.viewModel
        )
        replayCollector.collector = value
        return replayCollector as Continuation<Unit>
    }

    override fun invoke(
        p1: FlowCollector<Unit>,
        p2: Continuation<Unit>
    ): Any? {
        return (create(p1, p2) as SoundEffectsReplayCollector).invokeSuspend(Result.success(Unit))
    }
}
