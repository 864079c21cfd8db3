/*
 * Listens to the top-bar AnimatorSet built by TopBarAnimator and keeps views and shared flags in
 * step with it. On start it updates the top bar's visibility, and on a reversed (closing) run it
 * also hides the done and cancel buttons. On end it clears the animator's animating flag. A
 * reversed run then sets finishRequested and calls the activity's finish, which now closes the
 * screen. A forward run instead updates the buttons, and the cancel button's setting depends on
 * whether the screen is a PlaylistVolumeActivity.
 */
package app.main2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity

class AnimationCallbacks : AnimatorListenerAdapter {

    private var reversed = false

    /**
     * The only constructor, so mode is always MODE_TOP_BAR and targetRef is always a
     * TopBarAnimator.
     */
    constructor(topBar: TopBarAnimator, reversed: Boolean) {
        this.mode = MODE_TOP_BAR
        this.targetRef = topBar
        this.reversed = reversed
    }
    private val targetRef: Any
    private val mode: Int


    override fun onAnimationCancel(animation: Animator) {
        when(this.mode) {
            MODE_TOP_BAR -> super.onAnimationCancel(animation)
            // In the other modes a cancel flips reversed. In top-bar mode the flag is left as it
            // is.
            MODE_SLIDE_ANIMATOR -> reversed = true
            MODE_MIXER_ANIMATOR -> reversed = true
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when(this@AnimationCallbacks.mode) {
            // The literal 0 is MODE_TOP_BAR.
            0 -> {
                super.onAnimationEnd(animation)
                val topBar = targetRef as TopBarAnimator
                topBar.animating = false
                val activity = topBar.activity
                // reversed is fixed at construction, so each run's closing or opening path is
                // chosen when TopBarAnimator builds the set.
                if (this.reversed) {
                    topBar.finishRequested = true
                    activity.finish()
                } else {
                    UiHelpers.setVisibilityOrHide(topBar.doneBtn, 3, false)
                    UiHelpers.setVisibilityOrHide(topBar.cancelBtn, 2, activity is PlaylistVolumeActivity)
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
