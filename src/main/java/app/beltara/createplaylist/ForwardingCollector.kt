package app.beltara.createplaylist

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector put between an upstream flow and [downstream]; [kind] tells the wrapping sites apart.
 * Each value is passed on to [downstream] in order, and emit returns once downstream has taken it.
 */
class ForwardingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
