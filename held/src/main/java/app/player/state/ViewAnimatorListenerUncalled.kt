/*
 * Routes Animator end, start and cancel callbacks to per-kind actions. Each function takes an
 * untyped target and an integer kind, casts the target to the type that kind expects, and changes
 * that object's state. A kind a function does not list falls through its when and does nothing
 * there. Some kinds span callbacks: kind 13's start sets fields that its end resets, and kind 12
 * resets the same two fields on end and on cancel. Kind 4's end starts a second animation instead
 * of resetting state.
 */
package app.player.state

import android.animation.Animator
import android.view.View
import android.view.ViewOverlay
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.ui.binding.SearchFormBinding
import com.qualarel.zumba.widget.BpmChartView
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.slider.b_2
import com.google.android.material.transformation.ExpandableTransformationBehavior
import Hc.p_2
import app.shared.J_2
import app.injection3.S_2
import android.animation.ValueAnimator
import app.feed.AnimationUpdater
import app.feed.SwipeCollapseListener
import app.feed.SwipeDismissTouchListener
import tc.i_2
import vc.m_2
import y4.o_2

// Kinds of ViewAnimatorListener that nothing in the tree builds (callers build 1, 2, 4, 8 and 9); most are
// library classes' own animator listeners, inlined. Moved verbatim; this file stays out of the build.
private fun ViewAnimatorListenerUncalledEnd(target: Any, kind: Int, animation: Animator) {
        // The cast is not checked against the kind, so a target of any type other than the one the
        // kind expects throws ClassCastException.
        when (kind) {
            0 -> {
                super.onAnimationEnd(animation)
                (target as BpmChartView).apply {
                    // animated is set first and invalidate comes last, so the redraw requested
                    // here follows the path that updatePath has just rebuilt.
                    animated = true
                    updatePath()
                    invalidate()
                }
            }
            5 -> {
                super.onAnimationEnd(animation)
                (target as b_2).run {
                    // Each overlay in y is removed from the ViewOverlay reached through the group
                    // that m_2.f returns; the !! throws NullPointerException when that group is
                    // null.
                    for (overlay in y) {
                        val group = m_2.f(this)
                        (S_2(group!!).a as ViewOverlay).remove(overlay)
                    }
                }
            }
            6 -> {
                (target as p_2).run {
                    c.setChecked(m)
                    s.start()
                }
            }
            7 -> (target as ExpandableTransformationBehavior).b = null
            10 -> (target as HideBottomViewOnScrollBehavior).c = null
            // Kind 12 clears the same two fields here and in the cancel handler; Android also
            // calls onAnimationEnd after onAnimationCancel, so a cancelled run resets them twice
            // with the same values.
            12 -> {
                (target as ActionBarOverlayLayout).x = false
                (target as ActionBarOverlayLayout).K = null
            }
            13 -> {
                (target as i_2).run {
                    r = 0
                    l = null
                }
            }
            14 -> {
                (target as J_2).run {
                    // c is cleared only while it still refers to the animation that ended, so a
                    // different animator stored in c since then is kept.
                    if (c == animation) {
                        c = null
                    }
                }
            }
            15 -> {
                (target as o_2).run {
                    n()
                    animation.removeListener(this@ViewAnimatorListener)
                }
            }
        }
}

private fun ViewAnimatorListenerUncalledStart(target: Any, kind: Int, animation: Animator) {
        when (kind) {
            // Kinds 3 and 11 make their view visible as soon as the animation starts, so it stays
            // on screen for the whole run.
            3 -> super.onAnimationStart(animation).also { (target as FloatingActionButton).visibility = View.VISIBLE }
            11 -> super.onAnimationStart(animation).also { (target as SearchFormBinding).innerBinding.container.visibility = View.VISIBLE }
            // Kind 13's start sets r to 2 and keeps the running animation in l; its end handler
            // puts r back to 0 and clears l.
            13 -> (target as i_2).run {
                s.a(0, false)
                r = 2
                l = animation
            }
        }
}

private fun ViewAnimatorListenerUncalledCancel(target: Any, kind: Int, animation: Animator) {
        when (kind) {
            12 -> {
                (target as ActionBarOverlayLayout).x = false
                (target as ActionBarOverlayLayout).K = null
            }
        }
}

// Kind 4 (swipe-dismiss collapse): built only by app.feed.SwipeDismissTouchListener, which nothing in the build builds
// (the live mini player swipes with com.qualarel.zumba.utils.SwipeDismissTouchListener). Moved verbatim.
private fun ViewAnimatorListenerUncalledEnd4(target: Any, kind: Int, animation: Animator) {
        when (kind) {
            4 -> {
                // view!! throws NullPointerException if the listener's view is already null when
                // this end callback fires.
                val viewHeight = (target as SwipeDismissTouchListener).view!!.height
                val lp = (target as SwipeDismissTouchListener).view!!.layoutParams
                // The height runs from its current value down to 1, not 0; for a 120 px view the
                // updates go from 120 to 1 over animationDuration. The original height and the
                // layout params are handed to the listeners.
                ValueAnimator.ofInt(viewHeight, 1).apply {
                    duration = (target as SwipeDismissTouchListener).animationDuration
                    addListener(SwipeCollapseListener((target as SwipeDismissTouchListener), lp, viewHeight))
                    addUpdateListener(AnimationUpdater(0, lp, (target as SwipeDismissTouchListener)))
                    start()
                }
            }
        }
}
