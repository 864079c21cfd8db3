/*
 * Routes gesture callbacks to one of three targets chosen by kind: kind 0 zooms and pans a
 * GestureCropImageView, kind 1 forwards single taps to a TapTarget, and kind 2 handles taps on a
 * SwipeLayout. Each callback casts the untyped target for its kind, so a target of the wrong type
 * fails with a ClassCastException.
 */
package app.gesture

import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import app.tap.TapTarget
import com.daimajia.swipe.SwipeLayout
import com.yalantis.ucrop.view.GestureCropImageView

internal class GestureListener(  private val  _target: Any,  private val kind: Int,) : GestureDetector.SimpleOnGestureListener() {
  override fun onDoubleTap(event: MotionEvent): Boolean {
    when(kind)
    {
      0 -> {
        val view = _target as GestureCropImageView
        val doubleTapTargetScale: Float = view.getDoubleTapTargetScale()
        val x: Float = event.getX()
        val y: Float = event.getY()
        // Clamps the zoom target to the view's maximum; with a target of 5 and a max of 3,
        // newScale is 3.
        val newScale = if ((doubleTapTargetScale > view.getMaxScale())) view.getMaxScale() else doubleTapTargetScale
        val currentScale: Float = view.getCurrentScale()
        // The animator gets a relative change; at a current scale of 1.5 and newScale 3,
        // deltaScale is 1.5.
        val deltaScale = newScale - currentScale
        view.O = ZoomAnimator(
          view,
          currentScale, deltaScale, x, y)
        // Posting runs the zoom animation on the view's UI thread after this callback returns.
        view.post(view.O)
        return super.onDoubleTap(event)
      }
      2 -> {
        // double taps on the swipe layout are consumed without further action
        _target as SwipeLayout
        return true
      }
      else -> return super.onDoubleTap(event)
    }
  }

  override fun onScroll(event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
    when(kind)
    {
      0 -> {
        // GestureDetector reports the previous position minus the current one, so negating gives
        // movement in the finger's direction.
        val newDistanceX = -distanceX
        val newDistanceY = -distanceY
        (_target as GestureCropImageView).d(newDistanceX, newDistanceY)
        return true
      }
      else -> return super.onScroll(event1, event2, distanceX, distanceY)
    }
  }

  override fun onSingleTapUp(event: MotionEvent): Boolean {
    when(kind)
    {
      1 -> {
        val it = _target as TapTarget
        val f = it.onTap
        // Float coordinates are truncated toward zero, so x 12.9 becomes 12.
        f.invoke(Point(event.x.toInt(), event.y.toInt()))
        return true
      }
      2 -> {
        val it = _target as SwipeLayout
        if ((it.C && it.h(event))) {
          it.b(true, true)
        }
        // Returns the superclass result even when the swipe layout acted on the tap.
        return super.onSingleTapUp(event)
      }
      else -> return super.onSingleTapUp(event)
    }
  }
}
