package app.ui.reveal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.qualarel.zumba.view.search.RevealAnimator

/**
 * Listener for a circular reveal of [animator]'s view. kind 0 shows the view when the enter
 * reveal starts; kind 1 hides the view when the exit reveal ends and pops the fragment, unless the
 * state is already saved.
 */
class RevealEndListener(private val animator: RevealAnimator, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 0) {
            animator.revealView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 1) {
            animator.revealView.visibility = View.INVISIBLE
            if (!animator.fragmentManager.isStateSaved) {
                animator.fragmentManager.popBackStack()
            }
        }
    }
}
