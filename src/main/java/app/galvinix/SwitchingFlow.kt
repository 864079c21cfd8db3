package app.galvinix

import app.coroutine2.ActionWrapper
import app.core.EventSource
import app.media.PlayerMediaMapper
import app.flow.timing.ResultCollector
import app.flow2.SwitchFlow
import app.rewind.BranchCollector
import app.sections.EmitWrapper
import app.sections.SectionCollector
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collecting behaviour is selected by [switchIndex].
 */
class LambdaAdapter(
  internal val block: Any?,
  private val switchIndex: Int,
) : Flow<Any?> {
  /**
   * A bare block always selects case 5.
   */
  constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 5)

  override suspend fun collect(collector: FlowCollector<Any?>) {
    // switchIndex must match the runtime type of block, or the cast throws ClassCastException when
    // collecting.
    when (switchIndex) {
      0 -> (block as Mj.y_2<Any?>).collect(
        EmitWrapper(
          collector,
          11))
      1 -> (block as SectionCollector<Any?>).collect(
        EmitWrapper(
          collector,
          27))
      2 -> {
        // Elements are emitted in array order; an empty array emits nothing.
        for (element in block as Array<Any?>) collector.emit(element)
      }
      // The block itself is the one emitted value, null included.
      3 -> collector.emit(block)
      4 -> (block as Mj.E_2<Any?>).collect(
        ActionWrapper(
          collector,
          19))
      5 -> {
        val safe = Nj.C_2(collector, coroutineContext)
        try {
          (block as suspend FlowCollector<Any?>.() -> Unit).invoke(safe)
        } finally {
          // Runs in finally so the wrapper is released even when the block throws or is cancelled.
          safe.releaseIntercepted()
        }
      }
      // Returns the subscription's result directly, or suspends until the started coroutine
      // resumes the caller's continuation.
      6 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val scope = Jj.D0_2(continuation.context, continuation, 1)
        val sub = Nj.y_2(block as Mj.u_2<Any?>, collector, null)
        PlayerMediaMapper.startUndispatched(scope, true, scope, sub)
      }
      7 -> (block as SwitchFlow<Any?>).collect(
        ActionWrapper(
          collector,
          21))
      8 -> (block as Mj.c_2<Any?>).collect(
        ActionWrapper(
          collector,
          22))
      9 -> (block as Nj.r_2<Any?>).collect(
        ActionWrapper(
          collector,
          25))
      10 -> (block as Mj.E_2<Any?>).collect(
        ActionWrapper(
          collector,
          28))
      11 -> (block as GmsUtils).collect(
        ResultCollector(
          collector,
          0))
      // Case 12 and every unlisted index both use BranchCollector, differing only in the number
      // passed.
      12 -> (block as Mj.L0_2<Any?>).collect(
        BranchCollector(
          collector,
          13))
      else -> (block as EventSource<Any?>).collect(
        BranchCollector(
          collector,
          14))
    }
  }
}
