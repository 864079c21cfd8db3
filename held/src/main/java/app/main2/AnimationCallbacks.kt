package app.main2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui3.UiViewHelpers as UiHelpers
import app.volume.VolumeDetailsFragment
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity

/**
 * One listener serves four kinds of target. The constructor fixes mode, and every callback casts
 * targetRef to the type that belongs to that mode.
 */
class AnimationCallbacks : AnimatorListenerAdapter {

    private var reversed = false

    constructor(topBar: TopBarAnimator, reversed: Boolean) {
        this.mode = MODE_TOP_BAR
        this.targetRef = topBar
        this.reversed = reversed
    }
    constructor(reversed: Boolean, fragment: VolumeDetailsFragment) {
        this.mode = MODE_VOLUME_FRAGMENT
        this.targetRef = fragment
        this.reversed = reversed
    }
    constructor(slideTarget: tc.i_2) {
        this.mode = MODE_SLIDE_ANIMATOR
        this.targetRef = slideTarget
    }
    private val targetRef: Any
    private val mode: Int

    constructor(progressTarget: e4.s_2) {
        this.mode = MODE_MIXER_ANIMATOR
        this.targetRef = progressTarget
        this.reversed = false
    }

    /**
     * The framework calls onAnimationEnd after a cancel. Setting reversed here makes the end
     * handler in modes 2 and 3 skip its normal completion work.
     */
    override fun onAnimationCancel(animation: Animator) {
        when(this.mode) {
            MODE_TOP_BAR -> super.onAnimationCancel(animation)
            MODE_SLIDE_ANIMATOR -> reversed = true
            MODE_MIXER_ANIMATOR -> reversed = true
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when(this@AnimationCallbacks.mode) {
            0 -> {
                super.onAnimationEnd(animation)
                val topBar = targetRef as TopBarAnimator
                topBar.animating = false
                val activity = topBar.activity
                // animating is cleared and finishRequested set before activity.finish().
                // AnimatedActivity.finish() would otherwise return early or start the reverse
                // transition again.
                if (this.reversed) {
                    topBar.finishRequested = true
                    activity.finish()
                } else {
                    UiHelpers.setVisibilityOrHide(topBar.doneBtn, 3, false)
                    UiHelpers.setVisibilityOrHide(topBar.cancelBtn, 2, activity is PlaylistVolumeActivity)
                }
            }
            2 -> {
                val holder = targetRef as e4.s_2
                // The flag is consumed here, so the next run of this listener ends normally.
                if (this@AnimationCallbacks.reversed) {
                    this@AnimationCallbacks.reversed = false
                    return
                }
                val animatedValue = holder.z.animatedValue as Float
                // Only an exact 0f counts as fully collapsed; any other end value takes the second
                // branch.
                if (animatedValue == 0.0f) {
                    holder.A = 0
                    holder.j(0)
                } else {
                    holder.A = 2
                    holder.s.invalidate()
                }
            }
            3 -> {
                val slideTarget = targetRef as tc.i_2
                // Undoes what onAnimationStart set: r goes from 1 back to 0, and the stored
                // animation is dropped.
                slideTarget.r = 0
                slideTarget.l = null
                if (!this.reversed) {
                    slideTarget.s.a(4, false)
                }
            }
            1 -> {
                super.onAnimationEnd(animation)
                if (!reversed) {
                    val volumeDetailsFragment = targetRef as VolumeDetailsFragment
                    // The image strip views are changed only while the fragment is visible.
                    if (volumeDetailsFragment.isVisible) {
                        val imageStrip =
                            volumeDetailsFragment.binding7.imageStrip
                        imageStrip.icon3.visibility = View.GONE
                        imageStrip.icon1.visibility = View.GONE
                        imageStrip.icon4.visibility = View.GONE
                        imageStrip.icon5.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        val mode = this.mode
        if (mode == 0) {
            super.onAnimationStart(animation)
            val topBar = targetRef as TopBarAnimator
            UiHelpers.setVisibilityOrHide(topBar.topBar, 3, false)
            if (reversed) {
                UiHelpers.hide(topBar.doneBtn)
                UiHelpers.hide(topBar.cancelBtn)
            }
        } else if(mode == 3) {
            (targetRef as tc.i_2).apply {
                s.a(0, false)
                this.r = 1
                this.l = animation
                // A cancel from an earlier run left reversed set; clearing it here keeps that from
                // leaking into this run.
                this@AnimationCallbacks.reversed = false
            }
        }
        else {
            super.onAnimationStart(animation)
        }
    }

    companion object {
        private const val MODE_MIXER_ANIMATOR = 2
        private const val MODE_SLIDE_ANIMATOR = 3
        private const val MODE_TOP_BAR = 0
        private const val MODE_VOLUME_FRAGMENT = 1
    }
}
