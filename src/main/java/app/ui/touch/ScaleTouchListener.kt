/*
 * Shrinks a touched view slightly on press and restores it on release or cancel, unless mode is 0
 * or 1, where every touch is consumed with no animation. The only state is the mode, and each
 * event starts a fresh 100 ms animation.
 */
package app.ui.touch

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View

/**
 * ScaleTouchListener
 * Modes:
 *  - 0, 1: Consume every touch without animating
 *  - else: Shrinks on ACTION_DOWN, resets on ACTION_UP/CANCEL, does not consume the touch
 */
class ScaleTouchListener(private val mode: Int) : View.OnTouchListener {
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    when (mode) {
      0 -> {
        return true
      }
      1 -> {
        return true
      }
      else -> {
        when (event.action) {
          MotionEvent.ACTION_DOWN -> animateScale(view, 0.95f)
          MotionEvent.ACTION_UP -> animateScale(view, 1.0f)
          MotionEvent.ACTION_CANCEL -> animateScale(view, 1.0f)
        }
        // Returning false leaves the event to the view, so its own click handling still runs;
        // other actions such as ACTION_MOVE pass through unanimated.
        return false
      }
    }
  }

  companion object {
    @JvmStatic
    fun animateScale(view: View, scaleValue: Float) {
      val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleValue)
      val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleValue)
      scaleXAnimator.duration = 100
      scaleYAnimator.duration = 100
      val animatorSet = AnimatorSet()
      // Both axes run together so the view keeps its proportions; at 0.95 a 200 px wide view shows
      // as 190 px.
      animatorSet.play(scaleXAnimator).with(scaleYAnimator)
      animatorSet.start()
    }
  }
}
