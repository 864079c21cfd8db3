/*
 * Wraps an upstream flow so that collecting it routes upstream values to the downstream collector
 * through a wrapper picked by kind. Most kinds wrap the collector in a collector class with a
 * fixed number, and kind 1 keeps only the first value.
 */
package app.galvinix

import app.sections.EmitWrapper
import app.filters.ResultCollector
import app.coroutine2.ActionWrapper
import app.flow4.PipelineStage
import app.rewind.BranchCollector
import app.beltara.createplaylist.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

class FlowAdapter(
    private val upstream: Flow<Any?>,
    private val kind: Int
) : Flow<Any?> {
    /**
     * Each call collects upstream again, and the adapter keeps no state besides upstream and kind.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // For example, kind 3 uses ActionWrapper(collector, 29), while 11 or -1 match no branch
        // and get BranchCollector with 15.
        when (kind) {
            0 -> upstream.collect(EmitWrapper(collector, 2))
            // take's collector: the first value goes downstream, then collection ends.
            1 -> upstream.take(1).collect(collector)
            2 -> upstream.collect(ActionWrapper(collector, 20))
            3 -> upstream.collect(ActionWrapper(collector, 29))
            4 -> upstream.collect(ResultCollector(collector, 1))
            5 -> upstream.collect(ResultCollector(collector, 13))
            6 -> upstream.collect(ResultCollector(collector, 22))
            7 -> upstream.collect(ForwardingCollector(collector, 7))
            8 -> upstream.collect(ForwardingCollector(collector, 21))
            9 -> upstream.collect(PipelineStage(collector, 12))
            10 -> upstream.collect(PipelineStage(collector, 20))
            else -> upstream.collect(BranchCollector(collector, 15))
        }
    }
}
