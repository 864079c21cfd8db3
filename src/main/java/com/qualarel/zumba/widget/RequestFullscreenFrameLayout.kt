package com.qualarel.zumba.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meldetor.zinplay.R

/**
 * When fullscreen is requested the top padding is animated away to match the layout
 * with the status bar. When fullscreen is left the padding is animated back.
 */
class RequestFullscreenFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var paddingAnimator: ValueAnimator? = null
    private var animatingExpand = false

    fun animatePadding(expand: Boolean, padding: Int) {
        // With expand the padding animates from 0 up to padding, otherwise from padding down to 0.
        val start = if (paddingAnimator?.isRunning == true) paddingTop else if (expand) 0 else padding
        paddingAnimator?.cancel()
        val animator = ValueAnimator.ofInt(start, if (expand) padding else 0)
        paddingAnimator = animator
        animatingExpand = expand
        animator.addUpdateListener { valueAnimator -> setPadding(0, valueAnimator.animatedValue as Int, 0, 0) }
        animator.duration = 300L
        animator.start()
    }

    fun setFullscreen(isFullscreen: Boolean) {
        val statusBarSize = context.resources.getDimensionPixelSize(R.dimen.status_bar_padding)
        if (isFullscreen) {
            // paddingTop, or the direction of a running animation, serves as the state: nonzero
            // means not fullscreen, so repeated calls don't start the same animation again.
            if (if (paddingAnimator?.isRunning == true) animatingExpand else paddingTop != 0) {
                animatePadding(false, statusBarSize)
            }
        } else {
            if (if (paddingAnimator?.isRunning == true) !animatingExpand else paddingTop == 0) {
                animatePadding(true, statusBarSize)
            }
        }
        requestLayout()
    }

}
