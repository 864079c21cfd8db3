/*
 * Emits Unit after initialDelay, then every period until cancelled: with 1s and 5s, near 1s, 6s,
 * 11s.
 */
package app.flow.timing

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.time.Duration

class PeriodicEmitter(private val initialDelay: Duration, private val period: Duration) : suspend (FlowCollector<Unit>) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Unit>) {
    delay(initialDelay)
    collector.emit(Unit)
    while (currentCoroutineContext().isActive) {
      // Waiting starts after emit returns, so a slow collector lengthens each gap.
      delay(period)
      collector.emit(Unit)
    }
  }
}
