/*
 * Wraps one delegate object and an integer kind; each method casts the delegate to the type that
 * kind selects, forwards its arguments and returns the delegate's result. Kind and delegate are
 * fixed at construction, so a delegate that does not match its kind fails with ClassCastException
 * on the first call, not when the object is built. updateRefreshRate ignores kind and writes frame
 * timing fields on the delegate instead.
 */
package app.ui.bind

import android.view.Display
import base.BaseActivity
import crossfade.CrossfadeDialogAction
import app.crossfade.CrossfadeDialogCallbacks
import app.database.DatabaseReferenceMapper
import androidx.compose.runtime.MutableState
import e3.u_2
import predicates.ItemPredicate
import prefs.PrefsLambdaDispatcher
import app.video2.VideoListMapper
import app.video2.VideoPageMapper
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Func1

// Members of CallbackAdapter that no caller uses (its callers use it as an rx3 Function kinds 6, 10-12, 28 and an rx1 Action1 kinds 5, 10-16), moved verbatim.
// Dropped supertypes: Predicate<Any, Any?>, h.a_2<Any?>, Func1<Any?, Any?>, BiFunction<Any>
private class CallbackAdapterUncalledMembers(val delegate: Any?, val kind: Int) {

    /**
     * Ignores kind: delegate must be a MutableState whose value is a one-argument function, or the casts
     * throw ClassCastException.
     */
    fun a(p0: Any?) {
        (delegate as MutableState<*>).value.let {
            @Suppress("UNCHECKED_CAST")
            (it as Function1<Any?, kotlin.Unit>).invoke(p0)
        }
    }

    /**
     * Kinds 8 and 9 go to a DatabaseReferenceMapper and 25 to a VideoPageMapper; every other kind,
     * listed or not, goes to a PrefsLambdaDispatcher.
     */
    fun apply_2(p0: Any): Any? = when (kind) {
        8 -> (delegate as DatabaseReferenceMapper).invoke(p0)
        9 -> (delegate as DatabaseReferenceMapper).invoke(p0)
        19 -> (delegate as PrefsLambdaDispatcher).invoke(p0)
        20 -> (delegate as PrefsLambdaDispatcher).invoke(p0)
        22 -> (delegate as PrefsLambdaDispatcher).invoke(p0)
        25 -> (delegate as VideoPageMapper).invoke(p0)
        26 -> (delegate as PrefsLambdaDispatcher).invoke(p0)
        else -> (delegate as PrefsLambdaDispatcher).invoke(p0)
    }

    fun updateRefreshRate(p0: Display?) {
        with(delegate as u_2) {
            if (p0 != null) {
                val nominalRefreshRate = p0.refreshRate
                // Frame duration in nanoseconds is 1E9 divided by the refresh rate in frames per
                // second, then truncated, so 60 Hz gives 16666666.
                k = (1E9 / nominalRefreshRate).toLong()
                // This is 80 percent of k. Multiplying first means integer division drops only the
                // final fraction: 16666666 * 80 / 100 = 13333332.
                l = k * 80L / 100L
            } else {
                C2.b_2.K("VideoFrameReleaseHelper", "Unable to query display refresh rate")
                k = -9223372036854775807L
                l = -9223372036854775807L
            }
        }
    }

    fun call_2(p0: Any?): Any? = when (kind) {
        17 -> (delegate as PrefsLambdaDispatcher).invoke(p0)
        else -> (delegate as CaseDispatchFunction).invoke(p0)
    }

    fun i(p0: Any, p1: Any): Any? = when (kind) {
        21 -> (delegate as BaseActivity).invoke(p0, p1)
        23 -> (delegate as VideoListMapper).invoke(p0, p1)
        24 -> (delegate as BaseActivity).invoke(p0, p1)
        27 -> (delegate as BaseActivity).invoke(p0, p1)
        else -> (delegate as VideoListMapper).invoke(p0, p1)
    }

    /**
     * Only kind 0 uses ItemPredicate; all other kinds are tested by LambdaDispatcher.
     */
    fun test(p0: Any): Boolean = when (kind) {
        0 -> (delegate as ItemPredicate).invoke(p0)
        else -> (delegate as LambdaDispatcher).invoke(p0)
    }

    fun call(p0: Any?) {
        when (kind) {
            3 -> (delegate as JavascriptSource).invoke(p0)
        }
    }
}
