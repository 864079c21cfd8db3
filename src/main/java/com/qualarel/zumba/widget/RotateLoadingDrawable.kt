/*
 * Draws a spinning loading indicator: two arcs half a turn apart, each with a faint offset copy
 * behind it, whose length grows and shrinks as they turn. start and stop run a 300 ms scale
 * animation in and out through the reflective setScaleX/setScaleY setters. running gates all
 * drawing and is cleared when the shrink animation ends. draw advances the angles on every frame
 * it paints and requests the next frame itself, so the motion is paced by frame rate rather than
 * by time.
 */
package com.qualarel.zumba.widget

import com.qualarel.zumba.utils.dpToPx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.Keep

class RotateLoadingDrawable(context: Activity) : Drawable(), Animatable {
    private val strokeWidth = context.dpToPx(6)
    /**
     * Degrees both arcs advance per drawn frame; also the lower limit the sweep shrinks toward.
     */
    private val angleStep = 10
    private val sweepStep = 2
    private val secondRingOffset = context.dpToPx(2)
    @ColorInt
    private val trackColor = Color.parseColor("#1a000000")
    @ColorInt
    var color = Color.WHITE
    private var scaleXValue = 0f
    private var scaleYValue = 0f

    private var startAngle = 10
    private var sweepAngle = 10f
    /**
     * The second arc leads the first by 180 degrees, so the pair stays opposite as both advance.
     */
    private var secondStartAngle = 190
    /**
     * Direction of the sweep cycle; draw flips it at the 160 and 10 degree limits.
     */
    private var growing = true
    private val arcBounds = RectF()
    private val shadowArcBounds = RectF()
    private val paint = Paint()
    var running = false
    /**
     * The shrink set from the last stop, kept so start can cancel it.
     */
    private var shrinkSet: AnimatorSet? = null

    override fun start() {
        // Cancelling ends the set, which fires its end listener and clears running; doing this
        // before running is set below keeps a pending shrink from blanking the restarted spinner.
        shrinkSet?.cancel()
        shrinkSet = null
        val properties = listOf("scaleX", "scaleY")
        // ObjectAnimator resolves "scaleX" and "scaleY" to setScaleX and setScaleY by reflection;
        // each call stores the scale and invalidates.
        val animations = properties
                .map { ObjectAnimator.ofFloat(this, it, 0f, 1f) }
                .map {
                    it.apply {
                        duration = 300L
                        interpolator = LinearInterpolator()
                    }
                }
        val set = AnimatorSet()
        set.playTogether(animations)
        set.start()
        running = true
        invalidateSelf()
    }

    override fun stop() {
        val properties = listOf("scaleX", "scaleY")
        val animations = properties
                .map { ObjectAnimator.ofFloat(this, it, 1f, 0f) }
                .map {
                    it.apply {
                        duration = 300L
                        interpolator = LinearInterpolator()
                    }
                }
        val set = AnimatorSet()
        set.playTogether(animations)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Drawing stops only once the shrink reaches 0, so the spinner visibly collapses
                // first.
                running = false
            }
        })
        shrinkSet = set
        set.start()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (running) {
            canvas.save()
            // Scales about the centre of the bounds; at 0 nothing shows, and at 1 the arcs are
            // full size.
            canvas.scale(scaleXValue, scaleYValue, bounds.width() / 2f, bounds.height() / 2f)
            paint.color = trackColor
            // The track copies are drawn first so the coloured arcs paint over them.
            canvas.drawArc(shadowArcBounds,
                    startAngle.toFloat(),
                    sweepAngle.toFloat(),
                    false,
                    paint)
            canvas.drawArc(shadowArcBounds,
                    secondStartAngle.toFloat(),
                    sweepAngle.toFloat(),
                    false,
                    paint)

            paint.color = color
            canvas.drawArc(arcBounds,
                    startAngle.toFloat(),
                    sweepAngle.toFloat(),
                    false,
                    paint)
            canvas.drawArc(arcBounds,
                    secondStartAngle.toFloat(),
                    sweepAngle.toFloat(),
                    false,
                    paint)
            canvas.restore()

            // Angles wrap once they pass 360: 360 stays, and 370 becomes 10.
            startAngle += angleStep
            secondStartAngle += angleStep
            if (startAngle > 360) {
                startAngle -= 360
            }
            if (secondStartAngle > 360) {
                secondStartAngle -= 360
            }
            // The sweep grows 2 degrees per frame but shrinks 4, so from 10 it takes 75 frames to
            // reach 160 and about half as many to come back.
            if (growing && sweepAngle < 160f) {
                sweepAngle += sweepStep
                invalidateSelf()
            } else if (!growing && sweepAngle > angleStep) {
                sweepAngle -= 2 * sweepStep
                invalidateSelf()
            }
            // Every combination of growing and sweepAngle reaches an invalidateSelf in one of
            // these branches, which keeps frames coming while running.
            if (sweepAngle >= 160f || sweepAngle <= 10f) {
                growing = !growing
                invalidateSelf()
            }
        }
    }

    init {
        paint.color = color
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun isRunning() = running

    override fun onBoundsChange(bounds: Rect) {
        sweepAngle = 10f
        // Insets by twice the stroke width from the drawable's own width and height, measured from
        // 0 rather than from bounds.left and bounds.top.
        arcBounds.set(2 * strokeWidth, 2 * strokeWidth, (bounds.width() - 2 * strokeWidth), (bounds.height() - 2 * strokeWidth))
        // The same rectangle shifted right and down by secondRingOffset, which gives the track its
        // offset look.
        shadowArcBounds.set(2 * strokeWidth + secondRingOffset, 2 * strokeWidth + secondRingOffset, (bounds.width() - 2 * strokeWidth) + secondRingOffset, (bounds.height() - 2 * strokeWidth) + secondRingOffset)
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Kept so ObjectAnimator's reflective lookup still finds it after code shrinking.
     */
    @Keep
    fun setScaleX(sf: Float) {
        scaleXValue = sf
        invalidateSelf()
    }

    @Keep
    fun setScaleY(sf: Float) {
        scaleYValue = sf
        invalidateSelf()
    }
}
