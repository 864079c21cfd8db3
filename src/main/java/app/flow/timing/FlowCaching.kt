/*
 * Wraps flows in two ways. refreshingFlow restarts its transform on each refreshFlow value.
 * cacheFor sends every collection through cacheRefresh, and all of those collections share one Job
 * slot with the upstream's onCompletion handler.
 */
package app.flow.timing

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.galvinix.SwitchingFlow
import app.flow2.MultiStepSuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.transformLatest

fun Flow<Any?>.refreshingFlow(
    refreshFlow: MutableSharedFlow<Any?>,
): Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    val onSubscribe = EmitUnitCollector() as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit
    // transformLatest cancels the running block whenever refreshFlow emits again, so only the work
    // for the newest value survives.
    return refreshFlow.onSubscription(onSubscribe).transformLatest(MultiStepSuspendLambda(this, 6))
}

fun Flow<Any?>.cacheShared(): SwitchingFlow = cacheFor(300L)

fun Flow<Any?>.cacheFor(cacheMillis: Long): SwitchingFlow {
    // Created once per cacheFor call, so every collector of the returned flow reads and replaces
    // this same element.
    val ref = Ref.ObjectRef<Job>()
    // Completed at once, so the element is non-null before the first collection and reads as
    // already finished.
    val initialJob = CompletableDeferred<Unit>()
    initialJob.complete(Unit)

    ref.element = initialJob

    val upstream = this.onCompletion(JobCanceller(ref))

    return SwitchingFlow {
        cacheRefresh(upstream, ref, this, cacheMillis)
    }
}
