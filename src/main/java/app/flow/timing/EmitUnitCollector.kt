/*
 * Emits a single Unit to the given collector immediately, without any delay.
 */
package app.flow.timing

import kotlinx.coroutines.flow.FlowCollector

class EmitUnitCollector : suspend (FlowCollector<Unit>) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Unit>) {
    collector.emit(Unit)
  }
}
