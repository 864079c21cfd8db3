/*
 * Plots average accuracy over time as a smooth white line across three tinted bands, each one row
 * high. The view is always exactly three rows tall. setData stores frames and requests layout.
 * onLayout groups the frames into buckets of bucketSize seconds, averages accuracy per bucket and
 * turns each bucket into a point. onDraw paints the bands and a curve through the points, starting
 * at the left middle.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import app.scoring.FrameResult
import com.qualarel.zumba.R

class GameplayChartView(context: Context, attrs: AttributeSet?) : View(
        context, attrs,
        0) {
    val linePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = resources.getDimensionPixelSize(R.dimen.gameplay_chart_stroke_width)
            .toFloat()
        color = Color.WHITE
        isAntiAlias = true
    }
    private val path = Path()

    private val rowHeight = resources.getDimensionPixelSize(R.dimen.row_height)

    private val desiredHeight = rowHeight * 3

    val goodZonePaint = Paint().apply {
        color = Color.parseColor("#80009635")
    }

    val warnZonePaint = Paint().apply {
        color = Color.parseColor("#5C966100")
    }

    val badZonePaint = Paint().apply {
        color = Color.parseColor("#2F960000")
    }

    private val bucketSize = 3

    fun drawRowBand(canvas: Canvas, row: Int, paint: Paint) {
        // Rows are 1-based from the top. Row 1 spans 0 to rowHeight.
        canvas.drawRect(0f, (row - 1) * rowHeight.toFloat(), canvas.width.toFloat(), row * rowHeight.toFloat(), paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRowBand(canvas, 1, goodZonePaint)
        drawRowBand(canvas, 2, warnZonePaint)
        drawRowBand(canvas, 3, badZonePaint)
        // With no points, only the bands are drawn.
        when(points.isEmpty()) {
            true -> return
            false -> {}
        }
        path.reset()
        var prevPointX = 0f
        // The curve always starts at x 0, halfway down, and uses the same midpoint control points
        // as a smooth step.
        var prevPointY = height / 2f
        path.moveTo(prevPointX, prevPointY)
        points.forEach {
            val pointX1 = it.x
            val pointY1 = it.y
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
        canvas.drawPath(this.path, linePaint)
    }

    private var frames: List<FrameResult> = emptyList()
    private var points: List<PointF> = emptyList()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Average score per time bucket of bucketSize seconds, placed in one of three rows
        points = frames.takeIf {
            frames.isNotEmpty()
        }?.let {
            frames
                .groupBy {
                    // Bucket keys start at 1. Frames from 0 to 2999 ms go to bucket 1, and frames
                    // from 3000 ms go to bucket 2.
                    it.frameTimeMs / (bucketSize * 1000) + 1
                }
                .mapValues {
                    it.value.map {
                        it.accuracy
                    }.average()
                }.let {
                    val rowHeight = rowHeight
                    // The largest key is placed at the right edge. With a width of 600 and 10
                    // buckets, bucket 4 lands at x 240.
                    val longValue = it.keys.max()
                    val w = width
                    it.map { map ->
                        val x = w / longValue.toDouble() * map.key
                        val (row, rowProgress) = when {
                            // With rowHeight 50, accuracy 0.9 gives row 3, progress 25 and y = 150
                            // - 100 - 25 = 25, in the top band. Accuracy 0.7 gives y 75, and 0.3
                            // gives y 125. Exactly 0.8 takes the first branch. Values outside 0 to
                            // 1 fall to row 1.
                            map.value >= 0.8 && map.value <= 1.0 -> 3 to rowHeight * ((map.value - 0.8) / (1.0 - 0.8))
                            map.value >= 0.6 && map.value <= 0.8 -> 2 to rowHeight * ((map.value - 0.6) / (0.8 - 0.6))
                            else -> 1 to rowHeight * ((map.value - 0.0) / (0.6 - 0.0))
                        }
                        val y = rowHeight * 3 - (row - 1) * rowHeight - rowProgress
                        PointF(x.toFloat(), y.toFloat())
                    }.sortedBy { it.x }
                }
        } ?: emptyList()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always desiredHeight, whatever the parent asks. Width follows the parent's
        // spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY))
    }

    fun setData(frames: List<FrameResult>) {
        this.frames = frames
        // Points need the laid-out width, so they are rebuilt in onLayout rather than here.
        requestLayout()
    }
}
