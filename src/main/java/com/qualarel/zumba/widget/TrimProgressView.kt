package com.qualarel.zumba.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.color

/**
 * The trim screen's preview bar, laid over the waveform: the picked (active) ranges of the track,
 * in seconds out of [max], and the preview's playhead at [progress] out of [duration] (ms of the
 * track), shown once the screen's track plays ([handlePlayerState]).
 */
class TrimProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.color(R.color.zumba_orange); alpha = 80 }
    private val playheadPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.color(R.color.zumba_orange)
        strokeWidth = resources.displayMetrics.density * 2f
    }

    private var activeRanges: List<IntRange> = emptyList()
    private var playing = false

    /** The track's length in seconds: the scale of the active ranges. */
    var max: Int = 0
        set(value) { field = value; invalidate() }

    /** The preview's position, ms of the track. */
    var progress: Float = 0f
        set(value) { field = value; invalidate() }

    /** The length of the previewed track, ms. */
    var duration: Float = 0f
        set(value) { field = value; invalidate() }

    /** The screen's track is the session's current one: its playhead is shown from now on. */
    fun handlePlayerState(track: Any?) {
        playing = track != null
        invalidate()
    }

    /** The ranges (seconds) to highlight; any other value (a save's answer) keeps the current ones. */
    fun setActiveRanges(ranges: Any?) {
        @Suppress("UNCHECKED_CAST")
        (ranges as? List<IntRange>)?.let { activeRanges = it; invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max > 0) {
            for (range in activeRanges) {
                canvas.drawRect(width * range.first / max.toFloat(), 0f, width * range.last / max.toFloat(), height.toFloat(), activePaint)
            }
        }
        if (playing && duration > 0f) {
            val x = width * (progress / duration).coerceIn(0f, 1f)
            canvas.drawLine(x, 0f, x, height.toFloat(), playheadPaint)
        }
    }
}
