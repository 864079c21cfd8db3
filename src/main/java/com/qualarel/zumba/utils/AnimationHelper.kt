package com.qualarel.zumba.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.Animation

object AnimationHelper {
    private const val DURATION_MS = 300L

    /**
     * Reveals [view] as a circle centred on ([centerX], [centerY]) growing from [startRadius] to
     * [endRadius].
     */
    @JvmStatic
    fun getCircularRevealAnimator(view: View, centerX: Int, centerY: Int, startRadius: Float, endRadius: Float): Animator =
            ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius).setDuration(DURATION_MS)

    /**
     * Grows [view] from nothing to its full size after [startDelay] ms.
     */
    @JvmStatic
    fun getScaleAnimator(view: View, startDelay: Long): Animator = AnimatorSet().apply {
        playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f))
        duration = DURATION_MS
        this.startDelay = startDelay
    }

    @JvmStatic
    fun showViewWithScale(view: View) {
        view.scaleX = 0f
        view.scaleY = 0f
        view.visibility = View.VISIBLE
        getScaleAnimator(view, 0L).start()
    }

    /**
     * A short pulse on the favourite icon: up to 1.3 times its size and back.
     */
    @JvmStatic
    fun animateFavs(view: View?) {
        if (view == null) return
        AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f, 1f),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f, 1f))
            duration = DURATION_MS
        }.start()
    }

    /**
     * Slides [view] up from below its own height into place.
     */
    @JvmStatic
    fun animateTranslationFromBottom(view: View) {
        view.visibility = View.VISIBLE
        view.post {
            view.translationY = view.height.toFloat()
            view.animate().translationY(0f).setDuration(DURATION_MS).start()
        }
    }

    /**
     * Reveals a dialog's [mainView] from its centre the first time it is shown; a dialog restored
     * from saved state appears without animation.
     */
    @JvmStatic
    fun dialogRevealAnimation(savedInstanceState: Bundle?, mainView: View) {
        if (savedInstanceState != null) return
        mainView.visibility = View.INVISIBLE
        mainView.post {
            val radius = Math.hypot(mainView.width.toDouble(), mainView.height.toDouble()).toFloat() / 2
            val reveal = getCircularRevealAnimator(mainView, mainView.width / 2, mainView.height / 2, 0f, radius)
            mainView.visibility = View.VISIBLE
            reveal.start()
        }
    }

    /**
     * Animation.AnimationListener with empty callbacks, so callers override only what they need.
     */
    open class AnimationListenerAdapter : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
