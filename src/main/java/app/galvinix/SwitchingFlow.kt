/*
 * Presents one stored value as a Flow whose collect behaviour depends on switchIndex. Most indices
 * treat block as an upstream flow and wrap the downstream collector in EmitWrapper, ActionWrapper,
 * ResultCollector or BranchCollector with a fixed number. Other indices emit block's contents
 * directly. If block's type does not match the index, the cast throws when the flow is collected.
 */
package app.galvinix

import app.coroutine2.ActionWrapper
import app.filters.ResultCollector
import app.rewind.BranchCollector
import app.sections.EmitWrapper
import app.sections.SectionCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow whose collecting behaviour is selected by [switchIndex].
 */
class SwitchingFlow(
  internal val block: Any?,
  private val switchIndex: Int,
) : Flow<Any?> {
  /**
   * Stores a flow-builder lambda under index 5, so collecting it behaves like flow { ... }.
   */
  constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 5)

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (switchIndex) {
      0 -> (block as Flow<Any?>).collect(
        EmitWrapper(
          collector,
          11))
      1 -> (block as SectionCollector).collect(
        EmitWrapper(
          collector,
          27))
      // Emits the array elements in order, nulls included; an empty array emits nothing.
      2 -> {
        for (element in block as Array<Any?>) collector.emit(element)
      }
      // Emits block itself as a single value, even when it is null.
      3 -> collector.emit(block)
      4 -> (block as Flow<Any?>).collect(
        ActionWrapper(
          collector,
          19))
      5 -> {
        // A new flow is built on each collect, so the lambda runs again for every collector.
        flow(block as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
      }
      6 -> (block as Flow<Any?>).collect(collector)
      7 -> (block as Flow<Any?>).collect(
        ActionWrapper(
          collector,
          21))
      8 -> (block as Flow<Any?>).collect(
        ActionWrapper(
          collector,
          22))
      9 -> (block as Flow<Any?>).collect(
        ActionWrapper(
          collector,
          25))
      10 -> (block as Flow<Any?>).collect(
        ActionWrapper(
          collector,
          28))
      11 -> (block as Flow<Any?>).collect(
        ResultCollector(
          collector,
          0))
      12 -> (block as Flow<Any?>).collect(
        BranchCollector(
          collector,
          13))
      else -> (block as Flow<Any?>).collect(
        BranchCollector(
          collector,
          14))
    }
  }
}
