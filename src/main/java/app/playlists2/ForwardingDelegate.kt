package app.playlists2

import app.combiners.TwoArgFunction
import app.mappers.ItemMapper
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/**
 * Adapts a function object to the callback interfaces; [tag] tells which delegate type is held.
 */
class ForwardingDelegate(
    val delegate: Any,
    val tag: Int,
) : BiFunction<Any, Any, Any>,
    Function<Any, Any> {

  /**
   * Any tag not listed is treated as an ItemMapper. A delegate of another type then fails with
   * ClassCastException.
   */
  override fun apply(p0: Any): Any = when (tag) {
    5 -> (delegate as ItemMapper).invoke(p0)
    else -> (delegate as ItemMapper).invoke(p0)
  }


  override fun apply(p0: Any, p1: Any): Any = when (tag) {
    // Tag 0 expects two Booleans and pairs them. Every other tag expects an Int as the first
    // argument.
    0 -> (delegate as PairFunction).invoke(p0 as Boolean, p1 as Boolean)
    else -> (delegate as TwoArgFunction).invoke(p0 as Int, p1)
  }


}