/*
 * Plays the entry and exit animations of a wrapper activity's top bar and decides when the
 * activity may really close. On entry the bar's Y scale grows from 0 to 1, and then its height
 * shrinks from the reorder header height to that height minus the playlist header item height. On
 * exit the list scrolls to the top and the bar scales back to 0, after which activity.finish() is
 * called again. animationPending blocks overlapping runs, and exitAnimationFinished tells the
 * activity's finish() that the exit run is done.
 */
package com.qualarel.zumba.view.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.onAnimationStart
import com.qualarel.zumba.extensions.scaleYAnimator
import com.qualarel.zumba.extensions.setGone
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.utils.dimensionPixelSize

class ActivityAnimationsHelper(private val activity: AnimatedWrapperActivity,
                               val topBar: View,
                               private val doneBtn: View,
                               private val cancelBtn: View,
                               private val recyclerView: RecyclerView) {

    private val topBarInitHeight = activity.dimensionPixelSize(R.dimen.reorder_header_height).toFloat()
    private val playlistHeaderItemHeight = activity.dimensionPixelSize(R.dimen.playlist_details_header_item_height).toFloat()
    /**
     * Height the bar keeps after the enter animation; for example, with a 200 px header and an 80
     * px item, the bar ends at 120 px.
     */
    private val collapsedHeaderHeight = topBarInitHeight - playlistHeaderItemHeight
    /**
     * Read once from the launching intent; when false no animator is ever built and the bar starts
     * at the collapsed height.
     */
    val showAnimation = activity.intent.getBooleanExtra(AnimatedWrapperActivity.EXTRA_SHOW_ANIMATIONS, false)
    /**
     * True from start() until onAnimationEnd, so a second call while an animation runs is ignored.
     */
    var animationPending = false
    var exitAnimationFinished = false

    init {
        if (!showAnimation){
            // Assigning layoutParams back, rather than only mutating them, makes the view lay out
            // again with the new height.
            topBar.layoutParams.apply { height = collapsedHeaderHeight.toInt() }.let { topBar.layoutParams = it }
        }
    }

    fun startEnterAnimation() {
        startAnimationIfNeeded()
    }

    fun startExitAnimation() {
        startAnimationIfNeeded(true)
    }

    private fun startAnimationIfNeeded(reverse: Boolean = false) {
        when {
            // Without animations, visibility is set directly and the cancel button follows the
            // activity's own choice.
            !showAnimation -> {
                topBar.setVisible(false)
                doneBtn.setVisible(false)
                cancelBtn.setVisible(activity.canActivityShowCancelOption())
                return
            }
            animationPending -> return
        }
        animationPending = true
        if (reverse) {
            // Started before the delayed exit animator, so the list scrolls while the bar waits to
            // collapse.
            recyclerView.smoothScrollToPosition(0)
        }
        mainAnimator(reverse).start()
    }

    private fun mainAnimator(reverse: Boolean = false) = AnimatorSet().apply {
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Cleared before finish() so the activity's finish() passes its animationPending
                // check and reaches its final branch instead of returning early.
                animationPending = false
                when (reverse) {
                    true -> {
                        exitAnimationFinished = true
                        activity.finish()
                    }
                    false -> {
                        doneBtn.setVisible(false)
                        cancelBtn.setVisible(activity.canActivityShowCancelOption())
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                topBar.setVisible(true)
                when (reverse) {
                    true -> {
                        doneBtn.setGone()
                        cancelBtn.setGone()
                    }
                    false -> {}
                }

            }
        })
        // Set on the AnimatorSet, so it applies to each child animator.
        interpolator = AccelerateInterpolator()
        startDelay = if (reverse) 400 else 0
        when (reverse) {
            true -> {
                play(scaleAnimator(reverse))
            }
            false -> {
                // Entry scales the bar in first and only then collapses its height; exit only
                // scales, from whatever height the bar has.
                playSequentially(scaleAnimator(reverse), heightAnimator())
            }
        }
    }

    private fun scaleAnimator(reverse: Boolean = false): Animator {
        val initial = if (reverse) 1f else 0f
        val final = if (reverse) 0f else 1f
        val scaleAnimator = topBar.scaleYAnimator(initial, final).apply {
            // A pivot at the bar's bottom edge keeps that edge fixed while scaling: the full
            // initial height on entry, the current collapsed height on exit.
            val initPivot = if (reverse) topBar.height.toFloat() else topBarInitHeight
            onAnimationStart { topBar.pivotY = initPivot }
            duration = 250
        }
        return scaleAnimator
    }

    private fun heightAnimator(): Animator {
        val valueAnimator = ValueAnimator.ofFloat(topBarInitHeight, collapsedHeaderHeight).apply {
            duration = 250
            addUpdateListener {
                val value = it.animatedValue as Float
                // Mutating the params alone does not trigger layout, hence the requestLayout() on
                // every frame.
                topBar.layoutParams.apply { height = value.toInt() }
                topBar.requestLayout()
            }
        }
        return valueAnimator
    }
}
