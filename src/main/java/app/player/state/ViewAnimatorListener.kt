/*
 * Animator listener that runs a side effect when an animation starts, chosen by kind. Kinds 1, 2
 * and 8 make the target view visible, and kind 9 invokes the target as a function. End and cancel
 * only call the default handlers.
 */
package app.player.state

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.qualarel.zumba.widget.PlayerEffects

class ViewAnimatorListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // The target is cast when the animation starts, so a target of another type throws
            // ClassCastException at that moment.
            1 -> super.onAnimationStart(animation).also { (target as PlayerEffects).visibility = View.VISIBLE }
            2 -> super.onAnimationStart(animation).also { (target as ViewGroup).visibility = View.VISIBLE }
            8 -> super.onAnimationStart(animation).also { (target as LinearLayout).visibility = View.VISIBLE }
            9 -> super.onAnimationStart(animation).also { (target as () -> Unit).invoke() }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            else -> super.onAnimationCancel(animation)
        }
    }
}
