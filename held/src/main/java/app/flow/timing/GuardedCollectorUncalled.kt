/*
 * Each collection creates a fresh BooleanRef and wraps the collector in SwitchingCollector kind 5
 * with handler, so the skip-until-match state starts over per collector.
 */
package app.flow.timing

import app.dispatch8.MappedFunction
import app.flow.SwitchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class GuardedCollector(private val flow: Flow<Any?>, private val handler: MappedFunction<Any?>) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Any?>) {
    val active = Ref.BooleanRef()
    val activeCollector = SwitchingCollector(collector, active, handler, 5)
    flow.collect(activeCollector)
  }
}
