/*
 * Turns an integer id, fixed at construction, into one predicate or conversion on a single untyped
 * argument, so one class can stand in for many different function objects. The SessionEvent
 * extensions classify events by runtime type. invoke casts its argument to the type each case
 * expects, then hands it to those extensions or to imported helpers. Ids 24 to 27, and any id
 * outside 0 to 28, throw IllegalArgumentException on every call.
 */
package cast.session

import app.layout.LayoutTarget
import app.network.quality.NetworkQuality
import app.remote.PlaybackStarted
import app.remote.RouteEvent
import com.qualarel.zumba.cast.SessionEvent
import app.remote.SessionEventFour
import app.remote.SessionEventOne
import app.remote.SessionEventThree
import app.remote.SessionEventTwo
import app.ui.lambda.SwitchDefaults
import app.ui.lambda.SwitchState
import app.ui.semantics.SemanticsReceiver
import app.ui.semantics.markAsHeading
import app.ui.semantics.setRole
import qualarel.com.zumbacommons.extensions.asBoolean
import qualarel.com.zumbacommons.extensions.checkNonNull
import qualarel.com.zumbacommons.extensions.constantFalse
import qualarel.com.zumbacommons.extensions.constantTrue
import qualarel.com.zumbacommons.extensions.constantUnit
import qualarel.com.zumbacommons.extensions.isListNotEmpty
import qualarel.com.zumbacommons.extensions.isNetworkActive
import qualarel.com.zumbacommons.extensions.isNetworkAvailable
import qualarel.com.zumbacommons.extensions.isNetworkConnected
import qualarel.com.zumbacommons.extensions.isNetworkInactive
import qualarel.com.zumbacommons.extensions.isNotNull
import qualarel.com.zumbacommons.extensions.isPairSecondFalse
import qualarel.com.zumbacommons.extensions.isPairSecondTrue
import qualarel.com.zumbacommons.extensions.isPositiveInteger
import qualarel.com.zumbacommons.extensions.isTrueBoolean
import qualarel.com.zumbacommons.extensions.negateBoolean
import qualarel.com.zumbacommons.extensions.pairFirstTrue
import qualarel.com.zumbacommons.extensions.pairFirstValue
import qualarel.com.zumbacommons.extensions.pairFirstValueOf

internal fun SessionEvent.handleSessionEvent(): Boolean = this is PlaybackStarted || this is SessionEventFour

/**
 * SessionEventTwo is in this set and is also the only type isFinishedWithError accepts, so every
 * event finished with error also counts as finished.
 */
internal fun SessionEvent.isSessionFinished(): Boolean =
  this is SessionEventTwo || this is SessionEventOne || this is SessionEventThree

internal fun SessionEvent.isRouteSession(): Boolean = this is RouteEvent

internal fun SessionEvent.isFinishedWithError(): Boolean =
  this is SessionEventTwo

/** The ids of [RxFunctionAdapter] that nothing constructs, kept verbatim. */
class RxFunctionAdapterUncalled(private val id: Int) : (Any?) -> Any? {

  /**
   * A wrong-typed or null argument fails the cast in its branch and throws. Cases 9 and 11 to 14
   * pass o uncast, so they take any value, null included.
   */
  override fun invoke(o: Any?): Any? =
    when (id) {
      0 -> (o as SessionEvent).handleSessionEvent()
      1 -> (o as SessionEvent).isRouteSession()
      2 -> (o as SessionEvent).isSessionFinished()
      3 -> (o as SessionEvent).isFinishedWithError()
      // Case 4 only checks that o is a LayoutTarget, then yields Unit.
      4 -> {
        o as LayoutTarget
        Unit
      }
      5 -> pairFirstValue(o as Pair<*, *>)
      6 -> isPairSecondTrue(o as Pair<*, *>)
      7 -> isListNotEmpty(o as List<*>)
      8 -> isPairSecondFalse(o as Pair<*, *>)
      9 -> checkNonNull(o)
      10 -> isNetworkConnected(o as NetworkQuality)
      11 -> isNotNull(o)
      12 -> constantTrue(o)
      13 -> constantFalse(o)
      14 -> constantUnit(o)
      15 -> pairFirstValueOf(o as Pair<*, *>)
      16 -> pairFirstTrue(o as Pair<*, *>)
      17 -> asBoolean(o as Boolean)
      18 -> isNetworkAvailable(o as NetworkQuality)
      19 -> isNetworkActive(o as NetworkQuality)
      20 -> isNetworkInactive(o as NetworkQuality)
      21 -> isTrueBoolean(o as Boolean)
      22 -> negateBoolean(o as Boolean)
      // The cast does not convert numbers, so a Long such as 5L throws here instead of reaching
      // isPositiveInteger.
      23 -> isPositiveInteger(o as Int)
      // Reads SwitchDefaults.defaultWidth, discards the value, and returns true for any
      // SwitchState.
      28 -> {
        o as SwitchState
        SwitchDefaults.defaultWidth
        true
      }
      else -> throw IllegalArgumentException("RxFunctionAdapterUncalled id $id")
    }
}
