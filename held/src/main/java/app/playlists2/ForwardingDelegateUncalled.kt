/*
 * Holds one delegate and a tag, and forwards calls arriving through several callback shapes to
 * that delegate. Most methods cast delegate to the type the tag implies and invoke it. invoke
 * works the other way round: it casts the argument and hands delegate to it. Each of the two
 * secondary constructors fixes the tag and keeps only the delegate, dropping its other arguments.
 * b moves a sort option from a result bundle into the playlists view model, and h passes part of
 * the insets to a relay.
 */
package app.playlists2

import android.os.Bundle
import android.view.View
import androidx.media3.common.Metadata
import app.bundles.BundleUtils
import app.combiners.TwoArgFunction
import app.filters.SortOption
import app.functions.ConfigFunction
import app.music2.ActionLambda
import app.main2.CheckFunction
import app.main2.FilterFunction
import app.main2.FourArgFunction
import app.main2.MainScreenCallback
import app.main2.OneArgFunction
import app.mappers.ItemFunction
import app.mappers.ItemMapper
import app.search.SearchPredicate
import java.io.IOException
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2


// Members and supertypes of ForwardingDelegate that no caller uses, moved verbatim.
// Supertypes:
//    androidx.fragment.app.p0_2,
//    Function3<Any>,
//    Predicate<Any, Any, Any, Any>,
//    C2.k_2<Any>,
//    Func2<Any, Any>,
//    Func1<Any, Any, Any>,
//    Action1<Any>,
//    M1.q_2,
//    Function4<Any, Any, Any, Any, Any> {
private class ForwardingDelegateUncalled(val delegate: Any, val tag: Int) {
  /**
   * Tag 13 makes invoke call f on the argument with this delegate.
   */
  constructor(eventTime: K2.a_2, delegate: J2.e_2) : this(delegate, 13)

  /**
   * Tag 14 has no branch of its own in invoke, so it takes the else branch, which calls e with
   * delegate.
   */
  constructor(
      eventTime: K2.a_2,
      loadEventInfo: Y2.p_2,
      delegate: Y2.u_2,
      error: IOException,
      wasCanceled: Boolean,
  ) : this(delegate, 14)

  fun a(p0: Any, p1: Any, p2: Any, p3: Any): Any? =
      (delegate as FourArgFunction).invoke(p0, p1, p2, p3)
    2 -> (delegate as ItemFunction).invoke(p0)
    4 -> (delegate as ConfigFunction).invoke(p0)
  /**
   * requestKey is ignored. A null sort option leaves the view model untouched.
   */
  fun b(bundle: Bundle, requestKey: String) {
    val sortOption = BundleUtils.getSerializableCompat(bundle, "sort_option", SortOption::class.java) as SortOption?
    if (sortOption != null) {
      val viewModel = (delegate as PlaylistsFragment).viewModel
      viewModel.sortOption.c(sortOption)
    }
  }

  fun call_2(o: Any?): Any? = when (tag) {
    19 -> (delegate as OneArgFunction).invoke(o)
    20 -> (delegate as OneArgFunction).invoke(o)
    else -> (delegate as OneArgFunction).invoke(o)
  }

  fun h(view: View, insets: M1.C0_2): M1.C0_2 {
    val typeInsets = insets.a.g(519)
    (delegate as MainScreenCallback).insetsRelay.c(typeInsets)
    // The insets are returned as received, so nothing is consumed here.
    return insets
  }
  /**
   * Here the argument is the receiver: o is cast according to the tag, and delegate, or a field
   * read from it, is passed in.
   */
  fun invoke(o: Any?) {
    when (tag) {
      8 -> (o as z2.O_2).k(delegate as B2.c_2)
      9 -> (o as z2.O_2).l((delegate as J2.C_2).a.M)
      10 -> (o as z2.O_2).D(delegate as Metadata)
      11 -> (o as z2.O_2).T(delegate as z2.j0_2)
      13 -> (o as K2.b_2).f(delegate as J2.e_2)
      else -> (o as K2.b_2).e(delegate as Y2.u_2)
    }
  }

  fun m(p0: Any, p1: Any, p2: Any): Any? =
      (delegate as PlaylistListCombiner).invoke(p0, p1, p2)

  /**
   * The result is cast to Boolean. Unlisted tags use CheckFunction, the same as tag 24.
   */
  fun test(p0: Any): Boolean = when (tag) {
    7 -> (delegate as SearchPredicate).invoke(p0) as Boolean
    16 -> (delegate as ConfigFunction).invoke(p0) as Boolean
    17 -> (delegate as FilterFunction).invoke(p0) as Boolean
    24 -> (delegate as CheckFunction).invoke(p0) as Boolean
    else -> (delegate as CheckFunction).invoke(p0) as Boolean
  }

  fun call(o: Any?, o1: Any?): Any? =
      (delegate as TwoArgFunction).invoke(o, o1)

  /**
   * Only tag 22 uses OneArgFunction. Every other tag uses ActionLambda, and any result is
   * discarded.
   */
  fun call(o: Any?) {
    when (tag) {
      22 -> (delegate as OneArgFunction).invoke(o)
      23 -> (delegate as ActionLambda).invoke(o)
      27 -> (delegate as ActionLambda).invoke(o)
      else -> (delegate as ActionLambda).invoke(o)
    }
  }
}
