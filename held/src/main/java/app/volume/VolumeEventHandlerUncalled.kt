/*
 * Maps a kind number to one reaction of the volume details fragment. Most kinds push Unit into a
 * presenter click subject, and two kinds return whether the pager is past its first page. The rest
 * handle errors or switch the header between its two layouts with a short animation.
 */
package app.volume

import android.animation.AnimatorSet
import android.app.Activity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.main2.AnimationCallbacks
import app.error.ErrorHandler
import app.common.animateAlpha
import app.common.animateTranslationX
import app.navigation.NavigationAction
import com.qualarel.zumba.api.model.CategoryError

class VolumeEventHandler(val fragment: VolumeDetailsFragment, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            fragment.presenter.subjects.previousClicks.onNext(Unit)
            Unit
        }
        // This is true for any page other than the first, and the else branch returns the same
        // test.
        1 -> !(fragment.binding.pager.currentItem == 0)
        2 -> {
            fragment.presenter.subjects.nextClicks.onNext(Unit)
            Unit
        }
        3 -> {
            fragment.presenter.subjects.repeatClicks.onNext(Unit)
            Unit
        }
        4 -> {
            fragment.presenter.subjects.shuffleClicks.onNext(Unit)
            Unit
        }
        5 -> {
            // The segment and the plus-click flag are forced non-null only after the animation has
            // started, so a null in either one throws late.
            val (segment, plusClick) = value as Pair<Int?, Boolean?>
            // Only segment 1 brings the header controls in, and any other segment, null included,
            // sends them out.
            val hasStates = segment == 1
            // Despite its name, this value is used as the target alpha: 1 fades the controls in
            // and 0 fades them out.
            val translationX = if (hasStates) 1f else 0f
            val icon3A = if (hasStates) fragment.headerHeight else 0f
            val icon3B = if (hasStates) 0f else fragment.headerHeight
            // This is the offset for repeat and shuffle. For example, a measured width of 48 and a
            // headerHeight of 16 give 64, so for segment 1 repeat slides from 64 to 0 and shuffle
            // from -64 to 0.
            val icon1A = fragment.binding.headerBinding.headerDetailsNext.measuredWidth + fragment.headerHeight
            val icon4A = if (hasStates) icon1A else 0f
            val icon5A = if (hasStates) 0f else icon1A

            // The controls are made visible before animating so that the fade-in can be seen.
            // Nothing here hides them for other segments; only AnimationCallbacks is given
            // hasStates.
            if (hasStates) {
                fragment.binding.headerBinding.headerDetailsPrevious.visibility = View.VISIBLE
                fragment.binding.headerBinding.headerDetailsNext.visibility = View.VISIBLE
                fragment.binding.headerBinding.headerDetailsRepeat.visibility = View.VISIBLE
                fragment.binding.headerBinding.headerDetailsShuffle.visibility = View.VISIBLE
            }

            val animatorSet = AnimatorSet()
            animatorSet.duration = 100
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.playTogether(
                    animateTranslationX(fragment.binding.headerBinding.headerDetailsPrevious, icon3A, icon3B),
                    animateAlpha(fragment.binding.headerBinding.headerDetailsPrevious, translationX),

                    animateTranslationX(fragment.binding.headerBinding.headerDetailsNext, -icon3A, -icon3B),
                    animateAlpha(fragment.binding.headerBinding.headerDetailsNext, translationX),

                    animateTranslationX(fragment.binding.headerBinding.headerDetailsRepeat, icon4A, icon5A),
                    animateTranslationX(fragment.binding.headerBinding.headerDetailsShuffle, -icon4A, -icon5A),
                    animateAlpha(fragment.binding.volumePlaybackProgress, translationX)
            )
            animatorSet.start()
            animatorSet.addListener(AnimationCallbacks(hasStates, fragment))

            // The play button state is updated before the new segment is published to
            // volumeStateSegment.
            fragment.updatePlayPause(segment!!, plusClick!!, true)
            fragment.presenter.volumeStateSegment.onNext(segment)
            Unit
        }
        6 -> {
            val categoryError = value as CategoryError
            fragment.hideProgress()
            fragment.navController.navigate(NavigationAction(categoryError, 20))
            Unit
        }
        7 -> {
            val error = value as Throwable
            fragment.binding.appBar.visibility = View.VISIBLE
            // The app bar is shown again before the error appears, as VolumeDataHandler kind 0
            // does on success.
            ErrorHandler.showError(fragment.activity as Activity, error)
            Unit
        }
        8 -> {
            // On the first page this plays the next item, and on any other page it plays the
            // previous one.
            if (fragment.binding.pager.currentItem == 0)
                fragment.presenter.subjects.playNextClicks.onNext(Unit)
            else
                fragment.presenter.subjects.playPreviousClicks.onNext(Unit)
            Unit
        }
        else -> !(fragment.binding.pager.currentItem == 0)
    }
}
