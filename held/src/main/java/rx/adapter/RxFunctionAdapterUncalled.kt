/*
 * Adapts one target object to several functional interfaces, and the kind fixed at construction
 * chooses how each method behaves. Every branch casts target to the type its kind expects, so a
 * target of another type throws ClassCastException only when the method runs, not when the adapter
 * is built.
 */
package rx.adapter

import Mi.x_2
import actions.ActionFunction
import app.challenge.Cancelled
import app.challenge.ChallengePresenter
import app.challenge.Finished
import app.challenge.Idle
import app.challenge.FenmeLioMapper
import app.challenge.Paused
import app.challenge.Running
import challenge.StateMapper
import app.dispatch4.Dispatcher
import items.ItemMapper
import trim.MappingFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Func1

// Members of RxFunctionAdapter that no caller uses (ChallengeHandler builds kind 7 for map and kind 8 for takeUntil), moved verbatim.
internal class RxFunctionAdapterUncalled<T, R>(private val target: T, private val kind: Int) : Func1<R>, Predicate<R>, Function, Ai.g_2<R> {
  /**
   * Every kind takes the same path: target runs as a MappingFunction and its result is cast to
   * Boolean, so a non-Boolean result throws ClassCastException.
   */
  override fun call_2(element: R): Boolean {
    return when (kind) {
      0 -> (target as MappingFunction).invoke(element) as Boolean
      else -> (target as MappingFunction).invoke(element) as Boolean
    }
  }

  /**
   * Kinds group by target type: FenmeLioMapper for 3, 4, 13, 14 and 20 to 25, StateMapper for 5,
   * 6, 9 and 17, ItemMapper for 26, and ActionFunction for 27, 28 and any unlisted kind. The final
   * cast to R is unchecked because R is erased, so a wrong type fails later, where the caller uses
   * the value.
   */
  override fun apply_2(notification: R): R {
    return (when (kind) {
      3 -> (target as FenmeLioMapper).invoke(notification)
      4 -> (target as FenmeLioMapper).invoke(notification)
      5 -> (target as StateMapper).invoke(notification)
      6 -> (target as StateMapper).invoke(notification)
      9 -> (target as StateMapper).invoke(notification)
      // Kinds 10, 12, 15, 16 and 18 run the mapper only for its side effect and return a fixed
      // state object; for example, kind 15 on any notification yields Paused.INSTANCE.
      10 -> {
        (target as FenmeLioMapper).invoke(notification)
        Finished.INSTANCE
      }
      12 -> {
        (target as FenmeLioMapper).invoke(notification)
        Running.INSTANCE
      }
      13 -> (target as FenmeLioMapper).invoke(notification)
      14 -> (target as FenmeLioMapper).invoke(notification)
      15 -> {
        (target as FenmeLioMapper).invoke(notification)
        Paused.INSTANCE
      }
      16 -> {
        (target as FenmeLioMapper).invoke(notification)
        Cancelled.INSTANCE
      }
      17 -> (target as StateMapper).invoke(notification)
      18 -> {
        (target as FenmeLioMapper).invoke(notification)
        Idle.INSTANCE
      }
      20 -> (target as FenmeLioMapper).invoke(notification)
      21 -> (target as FenmeLioMapper).invoke(notification)
      22 -> (target as FenmeLioMapper).invoke(notification)
      23 -> (target as FenmeLioMapper).invoke(notification)
      24 -> (target as FenmeLioMapper).invoke(notification)
      25 -> (target as FenmeLioMapper).invoke(notification)
      26 -> (target as ItemMapper).invoke(notification)
      // Kind 27 always answers true and kind 28 always answers false, whatever the action returns.
      27 -> {
        (target as ActionFunction).invoke(notification)
        true
      }
      28 -> {
        (target as ActionFunction).invoke(notification)
        false
      }
      else -> (target as ActionFunction).invoke(notification)
    }) as R
  }

  /**
   * Overwrites the presenter classifier's callback, so each call drops the Dispatcher set by the
   * one before; 24 is the kind handed to the new Dispatcher.
   */
  override fun b(emitter: x_2) {
    (target as ChallengePresenter).classifier.callback = Dispatcher(
      emitter,
      24
    )
  }
}
