package rx.adapter

import app.challenge.FenmeLioMapper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// kind selects which wrapped function type the target is invoked as
internal class RxFunctionAdapter<T, R : Any>(private val target: T, private val kind: Int) : Function<R, R>, Predicate<R> {

  /**
   * The cast to R is unchecked, so a wrong result type fails later at the caller.
   */
  override fun apply(notification: R): R {
    return (when (kind) {
      7 -> (target as FenmeLioMapper).invoke(notification)
      else -> throw IllegalArgumentException("kind $kind")
    }) as R

  }

  /**
   * Every kind invokes FenmeLioMapper, and a non-Boolean result throws ClassCastException.
   */
  override fun test(param: R): Boolean {
    return when (kind) {
      2 -> (target as FenmeLioMapper).invoke(param) as Boolean
      8 -> (target as FenmeLioMapper).invoke(param) as Boolean
      else -> (target as FenmeLioMapper).invoke(param) as Boolean
    }
  }
}
