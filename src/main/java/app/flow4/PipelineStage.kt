package app.flow4

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector stage between an upstream flow and [downstream]; [kind] tells the wrapping sites apart.
 * Each value is passed on to [downstream] in order; [execute], [run], [process] and [collect] are the
 * same step under the names the resume frames call.
 */
class PipelineStage(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = execute(value)

    suspend fun execute(value: Any?) {
        downstream.emit(value)
    }

    suspend fun run(value: Any?) = execute(value)

    suspend fun process(value: Any?) = execute(value)

    suspend fun collect(value: Any?) = execute(value)
}
