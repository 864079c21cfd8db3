/*
 * Emits a single null into the collector it is given, then returns.
 */
package app.galvinix

import kotlinx.coroutines.flow.FlowCollector

internal class EmitCollectorLambda {
    suspend operator fun invoke(collector: FlowCollector<SearchEvent?>) {
        collector.emit(null)
    }
}
