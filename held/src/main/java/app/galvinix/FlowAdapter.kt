package app.galvinix

import Mj.Q_2
import app.sections.EmitWrapper
import app.filters.ResultCollector
import app.coroutine2.ActionWrapper
import app.flow4.PipelineStage
import app.rewind.BranchCollector
import app.beltara.createplaylist.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class FlowAdapter(
    private val upstream: Flow<Any?>,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kinds above 10, and negative kinds, all fall through to BranchCollector with 15.
        when (kind) {
            0 -> upstream.collect(EmitWrapper(collector, 2))
            1 -> {
                val ref = Ref.IntRef()
                // A fresh counter and identity token are made on every collect call, so repeated
                // collections never share either.
                val token = Object()
                try {
                    upstream.collect(Q_2(ref, collector, token))
                } catch (exception: AbortFlowException) {
                    // Only swallow the abort raised by this collection
                    if (exception.owner !== token) {
                        // Aborts owned by another collector must keep propagating so the catch
                        // that owns them can end its flow.
                        throw exception
                    }
                }
            }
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
