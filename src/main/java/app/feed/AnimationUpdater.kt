/*
 * Applies each ValueAnimator frame in one of several ways chosen by type, casting target and owner
 * to match, so callers must pair each type with the right objects. Types 0 and 1 write the
 * animated Int as a height into a shared LayoutParams and reassign it to a
 * SwipeDismissTouchListener's view. Type 2 turns the animated Float into stop positions of a
 * LinearGradient painted across a TextView.
 */
package app.feed

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import playlist.ui.TrackNameAnimator
import java.lang.ref.WeakReference

class AnimationUpdater
/**
 * Конструктор инстанции анимации
 */
constructor(val type: Int, val target: Any, val owner: Any) : ValueAnimator.AnimatorUpdateListener {

    // 0, 1 — высота view, 2 — градиент текста, иначе — перерисовка родителя
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val target = target
        val owner = owner

        when (type) {
            0 -> {
                val value = valueAnimator.animatedValue as Int
                val lp = target as ViewGroup.LayoutParams
                lp.height = value
                val linearLayout = (owner as SwipeDismissTouchListener).view as LinearLayout
                // Changing height alone does not resize the view; setting the same params back on
                // it is what requests a new layout with the new height.
                linearLayout.layoutParams = lp
            }
            1 -> {
                val value1 = valueAnimator.animatedValue as Int
                val lp1 = target as ViewGroup.LayoutParams
                lp1.height = value1
                val dismissView = (owner as SwipeDismissTouchListener).view
                dismissView.layoutParams = lp1
            }
            2 -> {
                // The TextView is held weakly; once it has been collected, frames do nothing.
                val weakRef = target as WeakReference<TextView>
                val textView = weakRef.get()
                if (textView != null) {
                    val offset = valueAnimator.animatedValue as Float
                    (owner as TrackNameAnimator).apply {
                        val liquid = offset
                        val end = Math.max(0f, liquid)
                        val start = Math.min(0f, liquid) + 1
                        val center = end + (start - end) / 2
                        // Example: offset 0.3 gives end 0.3, start 1, center 0.65 and stops 0,
                        // 0.3, 0.3, 0.65, 1, 1, 1; offset -0.4 gives end 0, start 0.6, center 0.3.
                        // gradientColors must hold seven colors, since LinearGradient needs one
                        // color per position.
                        val pos = floatArrayOf(0f, end, end, center, start, start, 1f)
                        val linearGradient = LinearGradient(0f, 0f, textView.width.toFloat(),
                                0f, gradientColors, pos, Shader.TileMode.REPEAT)
                        textView.paint.shader = linearGradient
                        textView.invalidate()
                    }
                }
            }
            else -> throw IllegalArgumentException("AnimationUpdater type $type")
        }
    }
}
