@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects [owner], handing every emitted value to [block].
 */
class ScopedBlockRunner(
    @JvmField
    val owner: SharedFlow<Any?>,

    @JvmField
    val block: Function2<Any?, Any?, Any?>,

    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * State position: 0 before collection starts, 1 after it resumes; any other value means
     * resumption without invoke.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                // The block is wrapped so it can be passed to collect as the FlowCollector that
                // receives each value.
                val wrappedBlock = ExportStoriesHandler(this.block, 0)
                // Set before collect so a resume lands in branch 1 instead of starting a second
                // collection.
                this.label = 1
                val target: SharedFlow<Any?> = this.owner
                // Starts the suspending collect with this lambda as its continuation.
                val collect: suspend (FlowCollector<Any?>) -> Nothing = target::collect
                if ((collect as (Any?, Continuation<Any?>) -> Any?)(wrappedBlock, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // SharedFlow collect returns Nothing, so this resume can only rethrow a failure such
            // as cancellation.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScopedBlockRunner(
            this.owner,
            this.block,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invoke builds a fresh runner, so separate launches never share label state.
        return (create(p1, p2) as ScopedBlockRunner).invokeSuspend(Result.success(Unit))
    }
}
