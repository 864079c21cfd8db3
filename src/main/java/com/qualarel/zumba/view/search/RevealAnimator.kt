/*
 * Runs a circular reveal on a view when it appears and the reverse when it leaves, then pops the
 * fragment back stack once the exit finishes. Both directions share one animator builder whose
 * center depends on the chosen top corner.
 */
package com.qualarel.zumba.view.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager

class RevealAnimator(
        internal val fragmentManager: FragmentManager,
        internal val revealView: View,
        private val animationEnter: AnimationEnter) {

    fun enterRevealAnimation() {
        // Posting waits until the view is laid out, so its width and height are known. A detached
        // view skips the animation, because a circular reveal cannot start on a detached view.
        revealView.post {
            if (ViewCompat.isAttachedToWindow(revealView)) {
                // Kept hidden until the animator starts, so the full view does not flash before
                // the reveal.
                revealView.visibility = View.INVISIBLE
                val anim = getRevealAnimator(true)
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        revealView.visibility = View.VISIBLE
                    }
                })
                anim.start()
            } else {
                revealView.visibility = View.VISIBLE
            }
        }
    }

    fun exitRevealAnimation() {
        if (ViewCompat.isAttachedToWindow(revealView)) {
            val anim = getRevealAnimator(false)
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideViewAndPopFragment()
                }
            })
            anim.start()
        } else {
            hideViewAndPopFragment()
        }
    }

    private fun hideViewAndPopFragment() {
        revealView.visibility = View.INVISIBLE
        // Popping after the host's state is saved would throw, so the pop is skipped in that case.
        if (!fragmentManager.isStateSaved) {
            fragmentManager.popBackStack()
        }
    }

    internal fun getRevealAnimator(enter: Boolean): Animator {
        // Example: a 1080 by 1920 view gives a radius of 1920. Entering grows from 0 to 1920 and
        // exiting shrinks from 1920 to 0, with the center at y 0.
        val radius = Math.max(revealView.width, revealView.height).toFloat()
        val from = when (animationEnter) {
            AnimationEnter.TOP_RIGHT -> revealView.right
            AnimationEnter.TOP_LEFT -> 0
        }
        val animation = ViewAnimationUtils.createCircularReveal(
                revealView,
                from,
                0,
                if (enter) 0f else radius,
                if (enter) radius else 0f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 300
        return animation
    }
}
