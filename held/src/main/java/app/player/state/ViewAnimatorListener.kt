package app.player.state

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewOverlay
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.feed.AnimationUpdater
import app.feed.SwipeCollapseListener
import app.feed.SwipeDismissTouchListener
import app.ui.binding.SearchFormBinding
import app.ui.lambda.AnimationBlock
import com.qualarel.zumba.widget.BpmChartView
import com.qualarel.zumba.widget.PlayerEffects
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.slider.b_2
import com.google.android.material.transformation.ExpandableTransformationBehavior
import Hc.p_2
import app.shared.J_2
import app.injection3.S_2
import tc.i_2
import vc.m_2
import y4.o_2

/**
 * One listener serves many targets, and kind selects both the callback that acts and the cast for
 * target. A mismatched pairing throws ClassCastException.
 */
class ViewAnimatorListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                // invalidate comes last so the redraw uses the rebuilt path.
                super.onAnimationEnd(animation)
                (target as BpmChartView).apply {
                    animated = true
                    updatePath()
                    invalidate()
                }
            }
            4 -> {
                // Height and layout params are read once before the collapse animation starts, and
                // that same pair goes to both the end listener and the updater.
                val viewHeight = (target as SwipeDismissTouchListener).view!!.height
                val lp = (target as SwipeDismissTouchListener).view!!.layoutParams
                ValueAnimator.ofInt(viewHeight, 1).apply {
                    duration = (target as SwipeDismissTouchListener).animationDuration
                    addListener(SwipeCollapseListener((target as SwipeDismissTouchListener), lp, viewHeight))
                    addUpdateListener(AnimationUpdater(0, lp, (target as SwipeDismissTouchListener)))
                    start()
                }
            }
            5 -> {
                super.onAnimationEnd(animation)
                (target as b_2).run {
                    // Each overlay is removed from the group's ViewOverlay, and a null group
                    // throws.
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
                    // c is cleared only while it still holds this animation, so a newer animation
                    // stored there is kept.
                    if (c == animation) {
                        c = null
                    }
                }
            }
            15 -> {
                (target as o_2).run {
                    n()
                    // The listener detaches itself after running, so it fires at most once per
                    // registration.
                    animation.removeListener(this@ViewAnimatorListener)
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // Kinds 1, 2, 3, 8 and 11 make the target visible at start, so it shows for the whole
            // animation.
            1 -> super.onAnimationStart(animation).also { (target as PlayerEffects).visibility = View.VISIBLE }
            2 -> super.onAnimationStart(animation).also { (target as ViewGroup).visibility = View.VISIBLE }
            3 -> super.onAnimationStart(animation).also { (target as FloatingActionButton).visibility = View.VISIBLE }
            8 -> super.onAnimationStart(animation).also { (target as LinearLayout).visibility = View.VISIBLE }
            9 -> super.onAnimationStart(animation).also { (target as AnimationBlock).invoke() }
            11 -> super.onAnimationStart(animation).also { (target as SearchFormBinding).innerBinding.container.visibility = View.VISIBLE }
            // r and l are set here without calling super, and onAnimationEnd resets them to 0 and
            // null.
            13 -> (target as i_2).run {
                s.a(0, false)
                r = 2
                l = animation
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            // Cancel resets the same two fields as end, so a cancelled run leaves the same state
            // as a finished one.
            12 -> {
                (target as ActionBarOverlayLayout).x = false
                (target as ActionBarOverlayLayout).K = null
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
