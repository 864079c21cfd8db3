/*
 * Wraps a captured object as a suspend step on a flow collector; a case number fixed at
 * construction picks whether it combines a pair through a captured function or forwards a captured
 * flow.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MultiStepSuspendLambda : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Checked only when invoked, so an unsupported value fails on each call, not at construction.
     */
    val caseIndex: Int

    // Object captured by the flow step selected through caseIndex
    val target: Any?

    constructor(target: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
    }

    /**
     * The form SwitchFlow builds: the captured value, the (unused) continuation, then the case.
     */
    constructor(target: Any?, continuation: Any?, caseIndex: Int) : this(target, caseIndex)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            4 -> runPairedValues(collector, value)
            6 -> runSourceFlow(collector)
            else -> throw IllegalArgumentException("MultiStepSuspendLambda case $caseIndex")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runPairedValues(collector: FlowCollector<Any?>, value: Any?) {
        // The value must be an array of at least two items; any further items are ignored.
        val values = value as Array<Any?>
        val result = (target as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1])
        collector.emit(result)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runSourceFlow(collector: FlowCollector<Any?>) {
        // The incoming value is not used in this case.
        collector.emitAll(target as Flow<Any?>)
    }
}

