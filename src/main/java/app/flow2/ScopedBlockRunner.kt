/*
 * Collects a SharedFlow and runs block on each value in turn. A SharedFlow collection never
 * completes normally, so invoke only ends by cancellation or an exception.
 */
@file:Suppress("UNCHECKED_CAST")

package app.flow2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A suspend one-argument function is a Function2 that takes the value and a continuation,
        // which makes this cast line up.
        val wrappedBlock = kotlinx.coroutines.flow.FlowCollector<Any?> { value -> (this.block as suspend (Any?) -> Any?).invoke(value) }
        this.owner.collect(wrappedBlock)
    }
}
