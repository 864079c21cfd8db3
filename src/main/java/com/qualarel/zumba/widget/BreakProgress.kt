/*
 * Draws a circular break timer: a filled disc, a full track ring, and a progress arc that starts
 * at the top and sweeps clockwise. A centred label or icon child sits on top. setBreak sets the
 * label, which child shows and the progress, then invalidates. onDraw fits the ring to the
 * measured size on every draw.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.zumba.utils.color
import com.qualarel.zumba.R

class BreakProgress(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, -1) {

    /**
     * A percentage where each unit is 3.6 degrees of arc. A 30-second break gives 50, which is 180
     * degrees.
     */
    var progress: Float = 0f

    private val strokeWidth: Float = resources.getDimensionPixelSize(R.dimen.break_progress_stroke_width)
            .toFloat()

    private val trackPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private val progressPaint: Paint = Paint()
    private val arcRect: RectF = RectF()

    val labelView: TextView = TextView(context)
    val iconView: ImageView = ImageView(context)

    init {
        // This is a ViewGroup, so onDraw is skipped unless drawing is turned back on here.
        setWillNotDraw(false)

        val chartTrackColor: Int = context.color(R.color.bpm_progress_track)
        trackPaint.isAntiAlias = true
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = strokeWidth
        trackPaint.color = chartTrackColor

        val mint: Int = context.color(R.color.mint)
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth
        progressPaint.color = mint

        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = context.color(R.color.break_progress_background)

        labelView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        labelView.setTextColor(context.color(R.color.break_progress_text))
        labelView.gravity = Gravity.CENTER
        addView(labelView)

        iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        addView(iconView)
    }

    /**
     * Shows [seconds] as the label and as the part of a minute the ring fills. A break that is
     * already applied shows the clear icon instead, since tapping it removes the break.
     */
    fun setBreak(seconds: Int, isChosen: Boolean) {
        labelView.text = seconds.toString()
        labelView.visibility = if (isChosen) GONE else VISIBLE
        iconView.setImageResource(R.drawable.ic_clear_black_24)
        iconView.visibility = if (isChosen) VISIBLE else GONE
        progress = if (isChosen) 0f else seconds * 100f / 60f
        invalidate()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        val width: Float = getMeasuredWidth().toFloat() / 2f
        val height: Float = getMeasuredHeight().toFloat() / 2f
        val d: Float = strokeWidth
        val min: Float = Math.min(width, height)
        // The ring's square is centred on the view and inset by half the stroke, so the stroke
        // stays inside the disc. At 100×80 with a stroke of 4, the centre is (50, 40), the radius
        // is 40 and the rect is (12, 2, 88, 78).
        arcRect.set(d / 2 + (width - min), d / 2 + (height - min), width + min - d / 2, height + min - d / 2)
        c.drawCircle(width, height, min, backgroundPaint)
        c.drawArc(arcRect, 0f, 360f, false, trackPaint)
        // -90 degrees is the top of the circle.
        c.drawArc(arcRect, -90f, progress * 3.6f, false, progressPaint)
    }
}
