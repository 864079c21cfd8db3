/*
 * Wraps several small UI actions in one Runnable, choosing the action by the integer kind and
 * casting the payload to the type that action expects. If kind and payload do not match, run
 * throws a ClassCastException. Only the fallback branch catches failures, and it passes them to
 * ErrorReporter instead of rethrowing.
 */
package app.dispatch

import android.content.Context
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.cardview.widget.CardView
import app.errors.ErrorReporter
import app.main2.AnimatedActivity
import app.player.state.ViewAnimatorListener
import com.qualarel.zumba.view.navigation.NavigationActivity

/**
 * [Runnable] that performs one of several actions on a captured object, chosen by [kind].
 */
class DispatchRunnable(
    /** Selects the action performed by [run]. */
    private val kind: Int,
    /** The object the action operates on; cast per [kind]. */
    private val payload: Any?,
) : Runnable {
    /**
     * Kind 29 matches no explicit branch, so run falls through to the else branch and invokes the
     * wrapped function.
     */
    constructor(function: () -> Unit) : this(29, function)

    override fun run() {
        when (kind) {
            1 -> {
                val activity = payload as NavigationActivity
                activity.wasPaused = false
            }
            2 -> {
                val view = payload as CardView
                val cx = view.width / 2
                val cy = view.height / 2
                // The larger side is the end radius, so the circle covers the whole card: a
                // 400x200 card gives 400, past the corner distance of about 224 from the centre
                // (200, 100).
                val animatorRadius = maxOf(view.height, view.width).toFloat()
                val revealAnim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, animatorRadius)
                revealAnim.interpolator = AccelerateInterpolator()
                revealAnim.duration = 300L
                revealAnim.addListener(ViewAnimatorListener(view, 2))
                revealAnim.start()
            }
            10 -> {
                val helper = (payload as AnimatedActivity).animationsHelper
                helper.startTransition(false)
            }
            13 -> {
                val focusedView = payload as View
                val imm = focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 sends no extra show options when asking for the soft keyboard for this
                // view.
                imm.showSoftInput(focusedView, 0)
            }
            else -> {
                // Runs the wrapped function and reports any failure instead of rethrowing it.
                val function = payload as () -> Unit
                // Only exceptions thrown inside the function are caught here, because the payload
                // cast above sits outside runCatching.
                val failure = runCatching { function() }.exceptionOrNull()
                if (failure != null) {
                    ErrorReporter.report(failure)
                }
            }
        }
    }
}
