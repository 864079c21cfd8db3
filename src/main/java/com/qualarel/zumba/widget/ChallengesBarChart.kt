/*
 * Draws a bar chart of challenge results from data. It shows a left axis with value labels, a
 * bottom axis, one bar per entry with its label underneath, and a dashed gradient line with a
 * caption at the best-ever value. Sizes and colours come from styleable attributes read once in
 * init. onLayout rebuilds the dashed line's gradient for the current width, and onDraw computes
 * every position from the current size and data. Nothing is drawn while data is null, and
 * assigning data does not itself redraw.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.appcomponent.colorOf
import app.appcomponent.dp
import app.player.state.BarChartData
import com.qualarel.zumba.R

class ChallengesBarChart(context: Context, attrs: AttributeSet?) : View(
        context, attrs,
        0) {

    private val lineWidth = 2.dp(resources)
    /**
     * The best-ever caption is drawn half of this above the dashed line.
     */
    private val labelOffset = 24.dp(resources)
    private val label = resources.getText(R.string.challenges_best_ever)
            .toString()

    private val axisLabelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            .apply { textAlign = Paint.Align.CENTER }
    private val captionPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = context.colorOf(R.color.coal)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                resources.displayMetrics)
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = lineWidth
        style = Paint.Style.FILL
    }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val gridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE

        strokeWidth = 4.dp(resources)

        val gap = 15.dp(resources)
        pathEffect = DashPathEffect(floatArrayOf(gap, gap), 0f)
    }

    private val gridPath = Path()

    /**
     * Space left of the vertical axis. Value labels are centred in it, and the axes start at it.
     */
    private var rightInset = 0f

    /**
     * Vertical distance between value labels. It decides how many labels fit.
     */
    private var stepHeight = 0f

    private var bottomInset = 0f

    /**
     * Space before each bar; bar i starts after i + 1 gaps.
     */
    private var barGap = 0f

    /**
     * Space above the plot. The axis and every bar and label position are shifted down by it plus
     * the dash stroke.
     */
    private val gridTop = 24.dp(resources).toInt()

    var data: BarChartData? = null

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ChallengesBarChart, 0, 0)
        try {
            axisLabelPaint.color = array.getColor(R.styleable.ChallengesBarChart_axisLabelColor, Color.GRAY)
            axisLabelPaint.textSize = array.getDimensionPixelSize(R.styleable.ChallengesBarChart_axisLabelSize, 12)
                    .toFloat()

            barPaint.color = array.getColor(R.styleable.ChallengesBarChart_barColor, Color.GRAY)
            highlightPaint.color = array.getColor(R.styleable.ChallengesBarChart_barHighlightColor, Color.RED)

            // The fallback dimensions are raw pixels, not dp.
            rightInset = array.getDimensionPixelSize(R.styleable.ChallengesBarChart_rightInset, 56).toFloat()
            stepHeight = array.getDimensionPixelSize(R.styleable.ChallengesBarChart_stepHeight, 24).toFloat()
            bottomInset = array.getDimensionPixelSize(R.styleable.ChallengesBarChart_bottomInset, 48).toFloat()
            barGap = array.getDimensionPixelSize(R.styleable.ChallengesBarChart_barGap, 12).toFloat()
        } finally {
            array.recycle()
        }
    }

    /**
     * Height left for bars after the bottom inset, axis width, dash stroke and top space. At
     * density 1, a 400 high view with bottomInset 48 leaves 400 - 48 - 2 - 4 - 24 = 322.
     */
    private val plotHeight: Float
        get() = (this.height - this.bottomInset - this.lineWidth
                - (this.gridPaint.strokeWidth + gridTop))

    private val plotWidth: Float
        get() = this.width - this.rightInset - this.lineWidth - this.barGap

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = data ?: return
        val plotW = plotWidth
        val items = data.data
        val barCount = items.size
        val chartHeight = this.height.toFloat()
        val left = 1f
        val right = canvas.width.toFloat()
        // Adding and removing lineWidth cancels, so the bottom axis runs from one pixel below
        // height - bottomInset - lineWidth down to height - bottomInset.
        val top = height - this.bottomInset - this.lineWidth + this.lineWidth
        //Draw horizontal bottom axis line
        canvas.drawRect(this.rightInset, chartHeight - this.bottomInset - this.lineWidth + left, right, top,
                this.barPaint)
        //Draw vertical left axis line
        canvas.drawRect(this.rightInset, gridTop + gridPaint.strokeWidth, this.rightInset + this.lineWidth,
                canvas.height - this.bottomInset, this.barPaint)

        val plotHeight: Float = plotHeight
        // Counts how many steps fit, as a fraction, plus one. With a plot 322 high and steps of
        // 24, that is about 14.4. A maxValue of 5000 gives 5000 / 13.4 ≈ 373 per step, rounded to
        // the nearest whole number.
        val gridCount = plotHeight / this.stepHeight + 1
        val stepValue = java.lang.Math.rint((data.maxValue / (gridCount - 1)).toDouble()).toFloat().toLong()
        val paint = axisLabelPaint
        val textHeightBounds = Rect()
        // The bounds of a sample label give one text height, used to centre every label.
        paint.getTextBounds("100K", 0, 4, textHeightBounds)
        val textHeight = textHeightBounds.height().toFloat()

        for (i in 0 until gridCount.toInt()) {
            val gridValue = i * stepValue
            // Values from 1000 up show whole thousands, truncated, so 4849 shows as "4K".
            val label = if (gridValue >= 1000) "${(gridValue / 1000).toInt()}K" else gridValue.toString()
            // Label i sits i steps above the plot bottom, moved down half a text height so it
            // centres on that level.
            val y = plotHeight - i * this.stepHeight + textHeight / 2.0f
            canvas.drawText(label, this.rightInset / 2.0f, gridTop + gridPaint.strokeWidth + y, paint)
        }
        // The plot width is split evenly, less one gap per bar. 300 over 5 bars with a gap of 12
        // gives bars 48 wide.
        val barWidth = plotW / barCount.toFloat() - this.barGap
        val maxValue = data.maxValue

        //draw bars
        for ((index, barData) in items.withIndex()) {
            val increment = index + 1
            // The bar's share of maxValue. The plot's full height stands for maxValue.
            val barHeightF = barData.value.toFloat() / maxValue
            val barTopY = plotHeight - plotHeight * barHeightF + gridTop + gridPaint.strokeWidth
            val barStartX = this.rightInset + this.lineWidth + this.barGap * increment + index * barWidth
            canvas.drawRect(barStartX, barTopY, barStartX + barWidth,
                    height - this.bottomInset - this.lineWidth, this.highlightPaint)
            val barLabelTextHeightBounds = Rect()
            paint.getTextBounds("100K", 0, 4, barLabelTextHeightBounds)
            val barLabelTextHeight = barLabelTextHeightBounds.height().toFloat()
            // Each bar's label is centred under it, halfway down the bottom inset.
            canvas.drawText(barData.label.toString(), barStartX + barWidth / 2.0f,
                    canvas.height - this.bottomInset / 2.0f + barLabelTextHeight / 2.0f, paint)
        }

        // Uses the same scale as the bars, so the dashed line lines up with a bar of that value.
        val bestEverYFraction = data.bestEverY.toFloat() / maxValue
        val bestEverYPosition = (plotHeight - plotHeight * bestEverYFraction + gridTop + gridPaint.strokeWidth)

        gridPath.reset()
        // Raised by half the dash stroke.
        gridPath.moveTo(this.rightInset + this.lineWidth, bestEverYPosition - gridPaint.strokeWidth / 2.0f)
        gridPath.lineTo(canvas.width.toFloat(), bestEverYPosition - gridPaint.strokeWidth / 2.0f)
        canvas.drawPath(gridPath, gridPaint)

        // The caption is centred over the plot and sits above the dashed line.
        val messageX = ((this.rightInset + this.lineWidth) + plotWidth / 2.0f)
        val messageY = (bestEverYPosition - this.labelOffset / 2.0f)
        //Draw label for best ever result
        canvas.drawText(label, messageX, messageY, captionPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //Gradient for the dashed best ever line
        gridPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f,
                Color.parseColor("#A701EC"), Color.parseColor("#6A01F1"), Shader.TileMode.REPEAT)
    }
}
