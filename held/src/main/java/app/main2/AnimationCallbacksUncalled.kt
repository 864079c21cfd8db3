/*
 * Animator listener whose start and end callbacks dispatch on a mode fixed by the constructor
 * used, plus a reversed flag. Each constructor stores its own argument in targetRef, and each
 * branch casts targetRef back to one constructor's parameter type, so a mode must match the
 * constructor that set it. The start callback for mode 3 marks the slide target as running and
 * clears reversed; the end callback for mode 3 undoes those marks. The mode 2 end callback skips
 * one end when reversed is set.
 */
package app.main2

import android.view.View
import app.volume.VolumeDetailsFragment

// Members of AnimationCallbacks that no caller uses (callers build it from a TopBarAnimator; the VolumeDetailsFragment
// constructor is called only from VolumeEventHandlerUncalled.kt; modes 2 and 3 are library animators merged by R8),
// moved verbatim. In the class: onAnimationEnd branches 2, 3 and 1, and onAnimationStart's mode 3 block.
private class AnimationCallbacksUncalledMembers : android.animation.AnimatorListenerAdapter {
    /**
     * Written by the constructors and the mode 3 start branch, read by every end branch; mode 2's
     * end also clears it.
     */
    private var reversed = false
    private val targetRef: Any
    private val mode: Int

    constructor(reversed: Boolean, fragment: VolumeDetailsFragment) {
        this.mode = MODE_VOLUME_FRAGMENT
        this.targetRef = fragment
        this.reversed = reversed
    }
    /**
     * This constructor leaves reversed at its false default.
     */
    constructor(slideTarget: tc.i_2) {
        this.mode = MODE_SLIDE_ANIMATOR
        this.targetRef = slideTarget
    }
    constructor(progressTarget: e4.s_2) {
        this.mode = MODE_MIXER_ANIMATOR
        this.targetRef = progressTarget
        this.reversed = false
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        when (mode) {
            2 -> {
                val holder = targetRef as e4.s_2
                // A reversed end is consumed once: the flag is cleared and nothing else runs, so
                // the next end takes the normal path.
                if (this@AnimationCallbacksUncalledMembers.reversed) {
                    this@AnimationCallbacksUncalledMembers.reversed = false
                    return
                }
                val animatedValue = holder.z.animatedValue as Float
                // An animated value of exactly 0.0f sets A to 0 and calls j(0); any other value
                // sets A to 2 and only invalidates s.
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
                slideTarget.r = 0
                slideTarget.l = null
                // The mode 3 start branch clears reversed, so after a start on this listener, this
                // call runs.
                if (!this.reversed) {
                    slideTarget.s.a(4, false)
                }
            }
            1 -> {
                super.onAnimationEnd(animation)
                if (!reversed) {
                    val volumeDetailsFragment = targetRef as VolumeDetailsFragment
                    // The visibility check gates every binding access, so a fragment that is not
                    // visible keeps its icons unchanged.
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

    override fun onAnimationStart(animation: android.animation.Animator) {
        if (mode == 0) {
        } else if(mode == 3) {
            (targetRef as tc.i_2).apply {
                // Start sets r to 1 and keeps the running animation in l; end resets them to 0 and
                // null.
                s.a(0, false)
                this.r = 1
                this.l = animation
                this@AnimationCallbacksUncalledMembers.reversed = false
            }
        }
    }
}
