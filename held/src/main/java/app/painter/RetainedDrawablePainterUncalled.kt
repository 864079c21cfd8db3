/*
 * Wraps a platform Drawable as a Painter whose size and redraws are held in Compose state, and
 * ties the drawable's lifetime to remember and forget callbacks. At construction the drawable's
 * intrinsic size fills size and, for sized drawables, sets its bounds. The lazily created callback
 * is installed in onRemembered. onDraw reads invalidateCount, fits the drawable to the draw area
 * and draws it into the native canvas. onForgotten, also reached from onAbandoned, stops
 * animation, hides the drawable and detaches the callback, undoing onRemembered.
 */
package app.painter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.compose.lambda.ActionLambda
import app.drawscope.DrawScope
import app.graphics.Canvas2
import app.graphics.ColorFilterWrapper
import app.home.PlayerMediaMapper
import app.math.Rounding
import app.paint.Painter
import app.ranges.MathUtils
import app.ui3.Size
import app.unit.LayoutDirection
import compose.runtime.DataFlow
import util.lazy.LazyFactory

class RetainedDrawablePainter(
    val drawable: Drawable,
) : Painter(), DataFlow {

    /**
     * A counter that is incremented whenever [drawable] is invalidated, so drawing observes
     * a difference when it changes.
     */
    val invalidateCount: MutableState<Int> = mutableStateOf(0)

    /**
     * The drawable's intrinsic size, kept as state so that changes to it are observed.
     */
    val size: MutableState<Size> = mutableStateOf(
        Size(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                PlayerMediaMapper.packSize(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                )
            } else {
                9205357640488583168L
            },
        ),
    )

    /**
     * Created lazily from ActionLambda(this, 2); onRemembered reads its value and casts it to
     * Drawable.Callback.
     */
    val callback = LazyFactory.create(ActionLambda(this, 2))

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Only intrinsically sized drawables get their bounds set here.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable?)?.stop()
        drawable.setVisible(false, false)
        // With the callback cleared, invalidations of the drawable no longer reach this painter
        // once it leaves the composition.
        drawable.callback = null
    }

    override fun onRemembered() {
        val callback = callback.value as Drawable.Callback
        drawable.callback = callback
        // The restart flag asks the drawable to begin any animation from its start as it becomes
        // visible again.
        drawable.setVisible(true, true)
        (drawable as? Animatable?)?.start()
    }

    /**
     * Drawables without intrinsic dimensions report the unspecified size value set at construction
     * or on invalidation.
     */
    override fun intrinsicSize(): Long = size.value.packedValue

    override fun onDraw(drawScope: DrawScope) {
        val scopeContext = drawScope.drawContext()
        val drawContext = scopeContext.canvas()
        // Read so that invalidations of the drawable trigger a redraw.
        invalidateCount.value
        try {
            drawContext.save()
            if (Build.VERSION.SDK_INT in 28..30 && drawable is AnimatedImageDrawable) {
                // On API 28-30 an AnimatedImageDrawable is scaled through the canvas
                // instead of being resized through its bounds.
                val scale = (
                    Size.widthOf(drawScope.size()) /
                        Size.widthOf(intrinsicSize())
                )
                val scale2 = (
                    Size.heightOf(drawScope.size()) /
                        Size.heightOf(intrinsicSize())
                )
                // Example: a 100x50 drawable drawn into a 200x150 area is scaled by 2 horizontally
                // and 3 vertically.
                drawContext.scale(scale, scale2)
            } else {
                // Bounds follow the rounded draw size on every draw, replacing the intrinsic
                // bounds set in init.
                drawable.setBounds(
                    0,
                    0,
                    Rounding.roundToInt(Size.widthOf(drawScope.size())),
                    Rounding.roundToInt(Size.heightOf(drawScope.size())),
                )
            }
            val canvas = Canvas2.nativeCanvasOf(drawContext)
            drawable.draw(canvas)
        } finally {
            // restore runs in finally so the save is always paired, even if draw throws, and the
            // scale does not carry over to later drawing.
            drawContext.restore()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Example: alpha 0.4 gives 102; alphas outside 0 to 1 end up clamped to 0 or 255.
        val c = MathUtils.coerceIn(
            Rounding.roundToInt(alpha * 255),
            0,
            255,
        )
        drawable.alpha = c
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilterWrapper?): Boolean {
        // A null wrapper clears any filter already on the drawable.
        drawable.colorFilter = colorFilter?.platformFilter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
    }
}
