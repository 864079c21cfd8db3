/*
 * Forwards calls to a wrapped delegate, casting it to the function type each method needs; the
 * kind given at construction picks the cast and target in apply, test and call, while map,
 * unregister and run ignore it. The secondary constructor wraps a two-argument function with kind
 * 14. run drives the forgot-password confirmation reveal on the activity held by the delegate. The
 * uncalledCases extension maps further LambdaAdapter kinds to their delegate and yields null for
 * any other kind.
 */
package app.dispatch8

import app.mappers.ItemFunction
import app.selectors.SelectorFunction

import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import app.analytics2.AnalyticsAction
import app.player.state.ViewAnimatorListener
import app.conditions.ConditionFunction
import app.filters.FilterFunction
import app.functions.RxAction
import app.functions.RxBiFunction
import app.functions.RxPredicate
import app.handlers.EventFunction
import app.legacy.LegacyAction
import app.legacy.LegacyFunction
import app.main2.NavigationHelper
import audio.session.PlaybackCombiner
import app.reducers.StateFunction
import app.reducers.StateMapFunction
import app.reporting.ScreenEvent
import qualarel.com.zumbacommons.extensions.ExtensionFunction
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.google.crypto.tink.internal.u_2
import kotlin.jvm.internal.Lambda

// Members of LambdaAdapter that no caller uses (callers: kinds 11, 19, 20, 27 through apply), moved verbatim.
// Dropped supertypes: RxBiFunction, RxPredicate, RxAction, LegacyAction, LegacyFunction
private class LambdaAdapterUncalledMembers(val delegate: Any?, val kind: Int) {
    constructor(function: Function2<*, *, *>) : this(function as Lambda<*>, 14)

    fun unregister() {
        val observer = delegate as Lambda<*>
        // Reassigning the collection after subtracting the observer is a read followed by a write,
        // so holding NavigationHelper.lock keeps that pair atomic against other code that takes
        // the same lock.
        synchronized(NavigationHelper.lock) {
            NavigationHelper.recentNotifications = NavigationHelper.recentNotifications - observer
        }
    }


    fun map(value: Any?): Any? {
        // The delegate is cast on every call, so a delegate that is not a DispatchAction fails at
        // the first map rather than at construction.
        return (delegate as DispatchAction).invoke(value)
    }

    fun apply(first: Any, second: Any): Any? {
        return when (kind) {
            // Every kind invokes the PlaybackCombiner with both arguments in the same order, so
            // the kind does not change the result here.
            1 -> (delegate as PlaybackCombiner).invoke(first, second)
            3 -> (delegate as PlaybackCombiner).invoke(first, second)
            else -> (delegate as PlaybackCombiner).invoke(first, second)
        }
    }

    fun run() {
        val holder = delegate as u_2
        // holder.d is read and cast twice; a null value skips that step, and a value that is not a
        // ForgotPasswordActivity throws ClassCastException.
        val currentActivity = holder.d as ForgotPasswordActivity?
        currentActivity?.showProgress(false)
        val activity = holder.d as ForgotPasswordActivity?
        if (activity != null) {
            activity.analytics.track(ScreenEvent(activity, AnalyticsAction.FORGOT_PASSWORD_CONFIRMED))
            val binding = activity.getBinding()
            val container = binding.confirmation.container as FrameLayout
            // The end radius is the root's diagonal, so the circle grows from the top-right corner
            // until it covers the whole root: a 1080 by 1920 root gives about 2203 pixels.
            val root = binding.root
            // Reveal the confirmation view from the top-right corner of the screen
            val animator = ViewAnimationUtils.createCircularReveal(
                container,
                root.right,
                root.top,
                0.0f,
                Math.hypot(root.width.toDouble(), root.height.toDouble()).toFloat()
            )
            // Listener, duration and interpolator are all set before start so the animation uses
            // them from its first frame; it runs for 400 ms and speeds up toward the end.
            animator.addListener(ViewAnimatorListener(binding, 11))
            animator.duration = 400L
            animator.interpolator = AccelerateInterpolator()
            animator.start()
        }
    }

    fun test(value: Any): Boolean {
        return when (kind) {
            // The delegate's result is cast to Boolean, so a null or non-Boolean result throws
            // instead of counting as false.
            4 -> (delegate as EventFunction).invoke(value) as Boolean
            8 -> (delegate as EventFunction).invoke(value) as Boolean
            13 -> (delegate as DispatchFunction).invoke(value) as Boolean
            17 -> (delegate as ConditionFunction).invoke(value) as Boolean
            else -> (delegate as ConditionFunction).invoke(value) as Boolean
        }
    }

    fun call(value: Any?) {
        when (kind) {
            // Kind 26 routes to a DispatchAction; every other kind treats the delegate as an
            // ExtensionFunction, and any result is discarded.
            26 -> (delegate as DispatchAction).invoke(value)
            else -> (delegate as ExtensionFunction).invoke(value)
        }
    }
}

/**
 * Unlisted kinds, such as 11, return null without touching the delegate, so a caller cannot tell
 * that case from a delegate that returned null.
 */
private fun LambdaAdapter.uncalledCases(value: Any): Any? = when (kind) {
            0 -> (delegate as EventFunction).invoke(value)
            2 -> (delegate as StateFunction).invoke(value)
            5 -> (delegate as EventFunction).invoke(value)
            // Kinds 6 and 9 invoke the delegate only for its effect and return a fixed true or
            // false.
            6 -> {
                (delegate as EventFunction).invoke(value)
                true
            }
            7 -> (delegate as StateMapFunction).invoke(value)
            9 -> {
                (delegate as EventFunction).invoke(value)
                false
            }
            10 -> (delegate as EventFunction).invoke(value)
            15 -> (delegate as DispatchFunction).invoke(value)
            16 -> (delegate as SelectorFunction).invoke(value)
            18 -> (delegate as DispatchFunction).invoke(value)
            21 -> (delegate as SelectorFunction).invoke(value)
            23 -> (delegate as FilterFunction).invoke(value)
            25 -> (delegate as DispatchFunction).invoke(value)
    else -> null
}
