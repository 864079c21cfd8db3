/*
 * Draws a smooth line across the view, over a background child, with each point's height following
 * a playlist track's effective tempo. bindData filters and stores the tracks, sets bpmOffset and
 * bpmRange, and requests layout. onLayout then either starts the reveal animation or rebuilds the
 * path, and dispatchDraw strokes the path with a vertical gradient after the children are drawn.
 * The reveal grows amplitude from 0 to 1 and rebuilds the path on every frame, so the points rise
 * from the middle line. Once isAnimated is true, later layouts redraw at full amplitude with no
 * reveal.
 */
package com.qualarel.zumba.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.qualarel.zumba.utils.color
import app.player.state.ChartBackgroundView
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.getSpeedSongValue

class BpmChartView(context: Context, attrs: AttributeSet?) : LinearLayout(
        context, attrs,
        0, 0) {

    /**
     * Keeps points away from the top and bottom edges in getItemY, and shortens the gradient's
     * height.
     */
    private val edgeInset = resources.getDimensionPixelSize(R.dimen.chart_vertical_inset)
    /**
     * The path begins this far left of x 0, so the line enters from past the left edge.
     */
    private val startOffset = resources.getDimensionPixelSize(R.dimen.chart_horizontal_inset)
    private val screenWidth = context.resources.displayMetrics.widthPixels
    private val path = Path()
    private val linePaint = Paint()
    /**
     * Set true only when the reveal animation ends. While it is true, onLayout skips the reveal
     * and rebuilds the path directly.
     */
    var isAnimated = false

    var bpmRange = 1f
    var bpmOffset = -1f
    /**
     * Scales each point's distance from the middle line. The reveal animator drives it from 0 to
     * 1.
     */
    private var amplitude = 1f
    /**
     * Created lazily on first use in onLayout, so it spans the height the view had then. Later
     * size changes keep the same gradient.
     */
    private val strokeGradient by lazy { LinearGradient(0f, 0f, 0f,
            (height - edgeInset).toFloat(),
            intArrayOf(
                    context.color(R.color.chart_start),
                    context.color(R.color.chart_middle),
                    context.color(R.color.chart_end)
            ),
            null, Shader.TileMode.CLAMP
    ) }

    init {
        orientation = HORIZONTAL
        setBackgroundColor(resources.getColor(android.R.color.transparent))
        setLayerType(LAYER_TYPE_HARDWARE, null)
        with(linePaint) {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = resources.getDimensionPixelSize(R.dimen.chart_stroke_width).toFloat()
            isAntiAlias = true
        }

        // This background is child 0, which onMeasure measures with this view's own specs.
        addView(ChartBackgroundView(this.context, null, 0, 0))
    }

    private fun getItemY(item: PlaylistItem, h: Int): Float {
        val dist = h / 2
        // The range is 0 when every charted track has the same truncated tempo. y then starts at
        // h, and the clamp below lifts it to h - edgeInset.
        val y: Float = if (bpmRange == 0f) {
            h.toFloat()
        } else {
            // Offset and range come from bindData's minimum and maximum tempos, so bound tracks
            // land at about 0 for the slowest and 1 for the fastest.
            val relativeBpm = (item.musicItem.bpm * item.getSpeedSongValue() - bpmOffset) / bpmRange
            if (relativeBpm >= 0.5f) {
                // With h = 200 and amplitude 1, relative 0.75 gives 50 and relative 0.25 gives
                // 150. Amplitude 0 flattens every point to the middle.
                dist - (relativeBpm - 0.5f) * 2 * dist * amplitude
            } else {
                dist + (0.5f - relativeBpm) * 2 * dist * amplitude
            }
        }
        // Points within edgeInset of an edge are moved inward by edgeInset. With h = 200 and an
        // inset of 10, y = 195 becomes 185 and y = 5 becomes 15.
        return when {
            y >= h - edgeInset -> y - edgeInset
            y <= edgeInset -> y + edgeInset
            else -> y
        }
    }

    /**
     * Waits 200 ms, then runs 400 ms with an accelerating curve.
     */
    private val revealAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = AccelerateInterpolator()
        duration = 400
        startDelay = 200
        addUpdateListener {
            amplitude = it.animatedValue as Float
            updatePath()
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            // Flattens the path before the first frame, so the line starts as a straight middle
            // line.
            override fun onAnimationStart(animation: Animator) {
                amplitude = 0f
                updatePath()
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimated = true
            }
        })
    }

    private fun updatePath() {
        // An empty list leaves an empty path, so only the background shows.
        if (items.isEmpty()) {
            path.reset()
            return
        }
        val h = height
        val dist = h / 2
        path.reset()
        // A single track has no neighbour to curve to, so it is drawn as a flat middle line
        // running to the screen width.
        if (items.size == 1) {
            val y = dist.toFloat()
            path.moveTo(-startOffset.toFloat(), y)
            path.lineTo(screenWidth.toFloat(), y)
            return
        }

        // Points are evenly spaced, with the first at x 0 and the last at width. With a width of
        // 300 and 4 tracks, they fall at 0, 100, 200 and 300.
        val intervalX = width / (items.size - 1).toFloat()
        var prevPointX = 0f
        var prevPointY = getItemY(items[0], h)
        // The path starts left of the view at the first track's height, but prevPointX stays 0, so
        // the first curve's control points are based on x 0.
        path.moveTo(-startOffset.toFloat(), prevPointY)
        for (i in 1..items.size - 1) {
            val pointX1 = (intervalX * i).toFloat()
            val pointY1 = getItemY(items[i], h)
            // Both control points sit at the horizontal midpoint, the first at the previous height
            // and the second at the new one. Each step becomes an S-curve that is flat at every
            // point.
            val controlPoint1X = (pointX1 + prevPointX) / 2f
            val controlPoint1Y = prevPointY
            val controlPoint2X = controlPoint1X
            val controlPoint2Y = pointY1
            val endPointX = pointX1
            val endPointY = pointY1
            path.cubicTo(controlPoint1X, controlPoint1Y, controlPoint2X, controlPoint2Y, endPointX, endPointY)
            prevPointX = endPointX
            prevPointY = endPointY
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after super puts the line above the background child.
        super.dispatchDraw(canvas)
        canvas.drawPath(path, linePaint)
    }

    var items = ArrayList<PlaylistItem>()

    val audioItemsCount: Int
        get() = items.size

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (items.isNotEmpty()) {
            linePaint.shader = strokeGradient
            // The reveal starts only once. While it is running, layouts leave the path to its
            // update listener.
            if (!isAnimated && !revealAnimator.isStarted && !revealAnimator.isRunning)
                revealAnimator.start()
            else if (isAnimated) {
                updatePath()
                invalidate()
            }
        } else {
            updatePath()
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view takes the sizes in the specs as they are, whatever their mode.
        getChildAt(0).measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    /**
     * Charts the accessible tracks of [playlistItems], from the slowest to the fastest effective
     * tempo (speed times bpm, truncated), and lays the view out again so the path is rebuilt. With
     * no accessible track the offset stays -1 and the range is 2.
     */
    fun bindData(playlistItems: List<PlaylistItem>) {
        val accessibleItems = playlistItems.filter { it.accessible }
        items = ArrayList(accessibleItems)
        bpmOffset = -1.0f
        var maxBpm = 1.0f
        for (item in accessibleItems) {
            // Effective tempo is speed times bpm, truncated. Tracks at 120 bpm at speed 1 and 100
            // bpm at speed 1.1 give 120 and 110, so the offset is 110 and the range is 10.
            val trackBpm = (item.getSpeedSongValue() * item.musicItem.bpm).toInt().toFloat()
            if (trackBpm > maxBpm) {
                maxBpm = trackBpm
            }
            // -1 means no minimum has been seen yet, so the first track always sets it.
            if (bpmOffset == -1.0f || trackBpm < bpmOffset) {
                bpmOffset = trackBpm
            }
        }
        bpmRange = maxBpm - bpmOffset
        // The new layout pass is where onLayout rebuilds the path or starts the reveal.
        requestLayout()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
