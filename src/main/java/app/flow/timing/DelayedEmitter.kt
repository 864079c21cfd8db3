/*
 * Suspends for delayMillis milliseconds, then emits the stored unit value once to the given
 * collector.
 */
package app.flow.timing

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitter(private val delayMillis: Long, private val unit: Unit) : suspend (FlowCollector<Unit>) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Unit>) {
    delay(delayMillis)
    collector.emit(unit)
  }
}
