/*
 * Draws a song's loudness as a bar chart. Setting data caches the song's frame gains and their
 * largest value, then asks for a redraw. onDraw spreads the gains evenly over as many fixed-width
 * columns as fit the view's width, and scales each column's peak against that cached maximum.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.color
import soundfile.SoundFile

/**
 * Amplitude chart of a song: one vertical bar per column, as high as the loudest frame gain that
 * falls in that column, centred on the middle line.
 */
class AmpChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val barPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = context.color(R.color.chart_middle)
    }

    /**
     * Each bar is 2 dp wide with a 1 dp gap, so one column takes 3 dp; at density 2 that is a 6 px
     * step.
     */
    private val barWidthPx = resources.displayMetrics.density * 2f
    private val barGapPx = resources.displayMetrics.density

    /**
     * Cached by the data setter so onDraw does not rescan every gain for the maximum.
     */
    private var gains: IntArray = IntArray(0)
    private var maxGain = 0

    /** The decoded song whose frame gains are drawn; null draws nothing. */
    var data: SoundFile? = null
        set(value) {
            field = value
            gains = value?.frameGains ?: IntArray(0)
            // An empty array gives null here, so maxGain becomes 0 and onDraw returns early.
            maxGain = gains.maxOrNull() ?: 0
            invalidate()
        }

    fun setSoundFile(soundFile: SoundFile) {
        data = soundFile
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero maxGain would make the division further down meaningless, so all-silent or
        // missing data draws nothing.
        if (gains.isEmpty() || maxGain <= 0 || width == 0) return
        val step = barWidthPx + barGapPx
        // For example, a 300 px width with a 6 px step gives 50 columns; a view narrower than one
        // step still gets one.
        val columns = (width / step).toInt().coerceAtLeast(1)
        val framesPerColumn = gains.size.toFloat() / columns
        val centreY = height / 2f
        for (column in 0 until columns) {
            val from = (column * framesPerColumn).toInt()
            // With fewer gains than columns (10 gains over 50 columns is 0.2 per column), from and
            // to can be equal; forcing to past from makes each column read at least one frame.
            val to = ((column + 1) * framesPerColumn).toInt().coerceAtMost(gains.size).coerceAtLeast(from + 1)
            var peak = 0
            for (frame in from until to.coerceAtMost(gains.size)) {
                if (gains[frame] > peak) peak = gains[frame]
            }
            // A peak of 50 against a maxGain of 100, on a view 200 px high, gives a half-height of
            // 50, so the bar runs from 50 to 150.
            val halfHeight = centreY * peak / maxGain
            val left = column * step
            canvas.drawRect(left, centreY - halfHeight, left + barWidthPx, centreY + halfHeight, barPaint)
        }
    }
}
