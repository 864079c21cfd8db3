/*
 * Collects the wrapped flow and forwards consecutive values as pairs: 1, 2, 3 yields (1, 2) then
 * (2, 3).
 */
package app.flow.timing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Emits each value of [flow] paired with the value before it.
class FlowLauncher(private val flow: Flow<Any?>) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend operator fun invoke(scope: FlowCollector<Any?>) {
    // Fresh per invocation, so each collection starts unpaired.
    val lastValue = Ref.ObjectRef<Any?>()
    flow.collect(object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        val previous = lastValue.element
        // A null previous value, including the first, emits nothing.
        if (previous != null) {
          scope.emit(Pair(previous, value))
        }
        lastValue.element = value
      }
    })
  }
}
