/*
 * Routes a drawable's scheduling and invalidation callbacks by kind, which is fixed at
 * construction: the no-argument constructor selects kind 1, and the other takes both target and
 * kind. Kind 0 treats target as a RetainedDrawablePainter: it posts and removes runnables on the
 * handler held by JavascriptSource.mainHandler, and on invalidation it bumps the painter's counter
 * and recomputes its size state. Kind 1 passes calls to a nullable Drawable.Callback target. Other
 * kinds call the matching self-methods of a WrapperDrawable target.
 */
package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import app.drawable.WrapperDrawable
import app.home.PlayerMediaMapper
import app.ui3.Size
import util.lazy.LazyRef

/**
 * Drawable callback whose behaviour is chosen by [kind]: 0 updates a [RetainedDrawablePainter],
 * 1 forwards to another callback and any other value forwards to a [WrapperDrawable].
 */
class DrawableCallbackDelegate : Drawable.Callback {
    val kind: Int
    var target: Any? = null

    constructor() {
        kind = 1
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * time is an uptime-based timestamp, so kind 0 posts it with postAtTime rather than as a
     * delay.
     */
    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long) {
        when (kind) {
            0 -> ((JavascriptSource.mainHandler as LazyRef<*>).value as Handler).postAtTime(runnable, time)
            1 -> (target as Drawable.Callback?)?.scheduleDrawable(drawable, runnable, time)
            else -> (target as WrapperDrawable).scheduleSelf(runnable, time)
        }
    }

    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            0 -> {
                val painter = target as RetainedDrawablePainter
                // Changing the counter changes state that onDraw reads, which is what makes the
                // painter redraw.
                painter.invalidateCount.value = painter.invalidateCount.value + 1
                val drawable = painter.drawable
                val apparentWidth = drawable.intrinsicWidth
                val apparentHeight = drawable.intrinsicHeight
                // Unknown intrinsic dimensions map to the unspecified size value.
                val computedSize = if (apparentWidth >= 0 && apparentHeight >= 0) {
                    PlayerMediaMapper.packSize(apparentWidth, apparentHeight)
                } else {
                    9205357640488583168L
                }
                painter.size.value = Size(computedSize)
            }
            // A kind 1 delegate drops invalidations instead of forwarding them.
            1 -> {}
            else -> (target as WrapperDrawable).invalidateSelf()
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        when (kind) {
            0 -> ((JavascriptSource.mainHandler as LazyRef<*>).value as Handler).removeCallbacks(runnable)
            1 -> (target as Drawable.Callback?)?.unscheduleDrawable(drawable, runnable)
            else -> (target as WrapperDrawable).unscheduleSelf(runnable)
        }
    }

    private fun clearDrawable(drawable: Drawable?) {
    }
}
