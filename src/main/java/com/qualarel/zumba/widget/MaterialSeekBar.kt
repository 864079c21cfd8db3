/*
 * A custom seek bar that draws a full track, a trimmed playable section shifted by the trim start,
 * an active part up to the thumb, a white marker for each sound effect and a round thumb that
 * grows on touch and shrinks on release. Nothing past super.draw is drawn until setAudioTrack
 * supplies a track, and touch input maps x into progress against the playable bounds stored by the
 * last draw. Progress stays clamped to min..max, and every listener hears about changes with a
 * flag that tells touch changes from programmatic ones. Each draw pushes the thumb's x position
 * into a subject, and a derived observable emits the effects whose marker sits at or left of the
 * thumb.
 */
package com.qualarel.zumba.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.qualarel.zumba.R
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.SongOption
import com.meldetor.player.audio.model.soundEffects
import com.qualarel.zumba.utils.color
import com.qualarel.zumba.utils.dpToPx
import app.player.state.UpdateListener
import mapping.TrackMapper
import rx.schedulers.Schedulers
import rx.Observable
import rx.subjects.PublishSubject

class MaterialSeekBar(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    /**
     * Held per instance, so each seek bar keeps the radii and stroke width from its own
     * attributes.
     */
    private var inactiveRadius : Float = 0f
    /**
     * Thumb radius while a finger is down; it also sets the horizontal padding and the minimum
     * size, so the enlarged thumb fits at either end.
     */
    private var activeRadius : Float = 0f
    private var strokeWidth : Float = 0f

    private val activeColor: Int = context.color(R.color.zumba_orange)
    private val inactiveColor : Int = context.color(R.color.zumba_steps_inactive)

    private val interpolator = DecelerateInterpolator()

    /**
     * While true, setProgress ignores calls, so outside progress updates cannot move the thumb
     * away from the finger.
     */
    private var isDragging = false

    /**
     * Writing these directly skips the clamping that setMax and setMin apply to progress.
     */
    internal var min : Float = 0f
    internal var max : Float = 0f
    private var progress : Float = 0f
    /**
     * Radius actually drawn, moved between the two radii by radiusAnimator.
     */
    private var currentRadius : Float = 0f

    val listeners = mutableListOf<UpdateListener>()

    private val trackPaint : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val thumbPaint : Paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    private val effectWidth : Int = context.resources.getDimensionPixelSize(R.dimen.sound_effect_width)
    private val effectHeight : Int = context.resources.getDimensionPixelSize(R.dimen.sound_effect_height)

    /**
     * Kept so that a new radius animation can end the one still running.
     */
    private var radiusAnimator: ValueAnimator? = null

    private val effectPaint : Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    /**
     * These rectangles are refilled on every draw; playedBounds is also read by onTouchEvent to
     * turn a touch x into progress.
     */
    private val trackBounds : Rect = Rect()
    private val playedBounds : Rect = Rect()
    private val thumbBounds : Rect = Rect()

    private var audioTrack : AudioTrack? = null

    private val progressSubject : PublishSubject<Int> = PublishSubject.create()
    /**
     * Keys are marker x positions in pixels; when two effects land on the same pixel, associateBy
     * keeps only the later one.
     */
    private var effectsByPosition : Map<Int, SongOption.SoundEffect> = mapOf()
    /**
     * distinctUntilChanged drops repeated thumb positions, so redraws that leave the thumb in
     * place emit nothing, and the filtering runs on the computation scheduler against the map that
     * draw last assigned.
     */
    private val currentlyPlayingEffects: Observable<Map<Int, SongOption.SoundEffect>> = progressSubject
        .distinctUntilChanged()
        .observeOn(Schedulers.computation())
        .map { playedPosition -> currentlyPlayingEffects(playedPosition) }

    private var thumbX : Int = 0

    /**
     * Keeps the effects whose marker x is at or left of playedPosition, e.g. markers at 40 and 120
     * with the thumb at 100 leave only 40.
     */
    private fun MaterialSeekBar.currentlyPlayingEffects(
        playedPosition: Int
    ) =
        effectsByPosition
            .filterKeys { it <= playedPosition }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.MaterialSeekBar,
            0, 0
        )

        // Radius will go from resting to the active value
        inactiveRadius = context.dpToPx(
            attributes.getInteger(
                4,
                7
            )
        ).toFloat()
        // Starting at the resting radius means the first touch animates upward from it.
        currentRadius = inactiveRadius

        activeRadius = context.dpToPx(
            attributes.getInteger(
                5,
                12
            )
        ).toFloat()

        // Fall back to the default track thickness when none is set
        val trackThickness = attributes.getInteger(3, 0)
        // A thickness of 0, which is also the default when the attribute is missing, selects the
        // dimension resource; any other value is converted from dp.
        strokeWidth = if (trackThickness == 0) {
            resources.getDimensionPixelSize(R.dimen.seekbar_track_default_thickness).toFloat()
        } else {
            context.dpToPx(trackThickness).toFloat()
        }

        // The order matters because both start at 0: setMax(100) is accepted first, then setMin(0)
        // passes its check against max 100, whereas setting min first would clamp it to the old
        // max of 0.
        setMax(attributes.getFloat(0, 100f))
        setMin(attributes.getFloat(1, 0f))

        val horizontalPadding = activeRadius.toInt()
        // Adds activeRadius to the existing left and right padding and clears vertical padding.
        setPadding(paddingLeft + horizontalPadding, 0, paddingRight + horizontalPadding, 0)

        // Runs after min and max are set, so the initial progress is clamped against them.
        setProgress(attributes.getFloat(2, 0f))

        attributes.recycle()
        trackPaint.strokeWidth = strokeWidth
    }

    /**
     * The caller passes currentRadius, so the new 200 ms animation starts from the radius on
     * screen even though end() jumps the old animator to its final value.
     */
    private fun animateRadius(start: Float, finalRadius: Float) {
        radiusAnimator?.end()

        val animator = ValueAnimator.ofFloat(start, finalRadius).apply {
            duration = 200L
            interpolator = this@MaterialSeekBar.interpolator
            addUpdateListener {
                currentRadius = it.animatedValue as Float
                invalidate()
            }
        }

        radiusAnimator = animator
        animator.start()
    }

    override fun getSuggestedMinimumHeight(): Int {
        // The thumb's full diameter, rounded up, e.g. an active radius of 24.4 px gives 49.
        val dimension = Math.ceil((activeRadius * 2).toDouble()).toFloat().toInt()

        // The value from super wins only when it is larger.
        super.getSuggestedMinimumHeight()
            .takeIf { it > dimension }
            ?.let { return it }

        return dimension
    }

    override fun getSuggestedMinimumWidth(): Int {
        val dimension = Math.ceil((activeRadius * 2).toDouble()).toFloat().toInt()

        super.getSuggestedMinimumWidth()
            .takeIf { it > dimension }
            ?.let { return it }

        return dimension
    }

    /**
     * EXACTLY takes the spec size, AT_MOST takes the smaller of the spec size and the minimum, and
     * UNSPECIFIED takes the minimum, so wrap_content measures to just the thumb diameter in each
     * direction.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minHeight = suggestedMinimumHeight
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val storedHeight =
            when(heightSpecMode) {
                MeasureSpec.EXACTLY -> {
                    heightSpecSize
                }
                MeasureSpec.AT_MOST -> {
                    if (minHeight > heightSpecSize) {
                        heightSpecSize
                    } else {
                        minHeight
                    }
                }
                else -> minHeight
            }

        val minWidth = suggestedMinimumWidth
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val storedWidth =
            when(widthSpecMode) {
                MeasureSpec.EXACTLY -> {
                    widthSpecSize
                }
                MeasureSpec.AT_MOST -> {
                    if (minWidth > widthSpecSize) {
                        widthSpecSize
                    } else {
                        minWidth
                    }
                }
                else -> minWidth
            }
        setMeasuredDimension(storedWidth, storedHeight)
    }

    /**
     * trimRatio is the trimmed duration over the mapped original duration, e.g. 30000 of 120000 ms
     * gives 0.25; an original duration of zero or less gives 0.
     */
    fun setAudioTrack(audioTrack: AudioTrack) {
        this.audioTrack = audioTrack
        val originalDurationMs = TrackMapper.map(audioTrack).durationMs()
        trimRatio = if (originalDurationMs > 0) {
            audioTrack.trimmedDurationMs.toFloat() / originalDurationMs.toFloat()
        } else 0f
        invalidate()
    }

    private var trimRatio: Float = 0f

    /**
     * Everything past super.draw depends on a track and is skipped while audioTrack is null.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        audioTrack?.let { track ->
            val dividend = progress - min.toFloat()
            val divisor = max.toFloat() - min.toFloat()
            val progressRatio = dividend / divisor

            val trackWidth = measuredWidth - paddingLeft - paddingRight
            // Width of the playable section, e.g. a 400 px track with trimRatio 0.25 gives 100 px.
            val trimmedPx = (trackWidth * trimRatio).toInt()

            // Offset the track start by trimStartMs expressed as a fraction of the original duration
            val trimOffsetPx = track.trimOption
                ?.let { option ->
                    val startFraction = option.trimStartMs.toFloat() /
                            TrackMapper.map(track).durationMs().toFloat()
                    // The trim start becomes a pixel offset across the whole track, e.g. 30000 of
                    // 120000 ms on 400 px shifts by 100 px.
                    if (startFraction != 0f) trackWidth * startFraction else 0f
                } ?: 0f

            // With progress 50 in 0..100, trimmedPx 100, paddingLeft 24 and offset 100, the thumb
            // lands at 0.5*100+24+100 = 174.
            thumbX = (progressRatio * trimmedPx + paddingLeft + trimOffsetPx).toInt()

            // Fires on every draw; repeated values are dropped by distinctUntilChanged downstream.
            progressSubject.onNext(thumbX)
            val centerY = height / 2

            // Draw the full track background
            trackPaint.color = inactiveColor
            trackBounds.set(
                paddingLeft,
                centerY,
                measuredWidth - paddingRight,
                centerY,
            )
            canvas.drawLine(
                trackBounds.left.toFloat(),
                trackBounds.top.toFloat(),
                trackBounds.right.toFloat(),
                trackBounds.bottom.toFloat(),
                trackPaint,
            )

            // Draw the playable (trimmed) section
            trackPaint.color = Color.WHITE
            // The playable section runs from the trim offset for trimmedPx pixels, and
            // onTouchEvent maps touches against these bounds.
            playedBounds.set(
                paddingLeft + trimOffsetPx.toInt(),
                centerY,
                paddingStart + trimmedPx + trimOffsetPx.toInt(),
                centerY,
            )
            canvas.drawLine(
                playedBounds.left.toFloat(),
                playedBounds.top.toFloat(),
                playedBounds.right.toFloat(),
                playedBounds.bottom.toFloat(),
                trackPaint,
            )

            trackPaint.color = activeColor
            // The active line stops one thumb radius short of the thumb center.
            thumbBounds.set(
                paddingLeft + trimOffsetPx.toInt(),
                centerY,
                thumbX - currentRadius.toInt(),
                centerY,
            )
            canvas.drawLine(
                thumbBounds.left.toFloat(),
                thumbBounds.top.toFloat(),
                thumbBounds.right.toFloat(),
                thumbBounds.bottom.toFloat(),
                trackPaint,
            )

            // Markers are spread over the whole track by start time, not over the trimmed section,
            // e.g. 60000 of 120000 ms on a track from 24 to 424 gives x 224.
            effectsByPosition = track.soundEffects()
                .associateBy { soundEffect ->
                    return@associateBy ((soundEffect.startPositionMs.toFloat() /
                            TrackMapper.map(track).durationMs().toFloat()) *
                        trackBounds.width() + trackBounds.left).toInt()
                }

            effectsByPosition
                .forEach { (xPosition, _) ->
                    val played = xPosition in playedBounds.left..playedBounds.right
                    effectPaint.color = if (played) Color.WHITE else inactiveColor
                    canvas.drawRect(
                        /*left = */xPosition.toFloat() - effectWidth / 2f,
                        /*top = */centerY.toFloat() - effectHeight / 2f,
                        /*right = */xPosition.toFloat() + effectWidth / 2f,
                        /*bottom = */centerY.toFloat() + effectHeight / 2f,
                        effectPaint
                    )
                }
            thumbPaint.color = activeColor
            canvas.drawCircle(thumbX.toFloat(), centerY.toFloat(), currentRadius, thumbPaint)
        }
    }

    /**
     * A disabled bar returns false without touching progress or the thumb.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (!isEnabled) false else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                isDragging = true
                animateRadius(currentRadius, activeRadius)
                // Stops the parent from taking over the gesture while dragging; the release below
                // hands control back.
                parent?.requestDisallowInterceptTouchEvent(true)
            } else if (
                event.action == MotionEvent.ACTION_CANCEL ||
                event.action == MotionEvent.ACTION_UP
            ) {
                isDragging = false
                animateRadius(currentRadius, inactiveRadius)
                parent?.requestDisallowInterceptTouchEvent(false)
            }

            val relativeX = event.x
            // Uses the playable bounds from the last draw, e.g. bounds 124..224 and x 174 give
            // 0.5, so progress 50 in 0..100.
            var dividend = relativeX - playedBounds.left.toFloat()

            val divisor = playedBounds.width().toFloat()
            var quotient = dividend / divisor
            if (quotient > 1.0F) {
                quotient = 1.0F
            }

            // Written as a negated comparison so that NaN from a zero-width section, like any
            // value at or below 0, becomes 0.
            if (!(0.0F < quotient)) {
                quotient = 0.0F
            }

            val newProgress = min + (max.toFloat() - min.toFloat()) * quotient
            postInvalidate()

            // Listeners hear only real changes, with fromUser set to true.
            if (newProgress != progress) {
                listeners.forEach { it.onProgressChanged(this, newProgress, true) }
            }
            this.progress = newProgress

            super.onTouchEvent(event)
            // Always true, so the view keeps getting the rest of the gesture whatever super
            // returns.
            true
        }
    }

    fun setMax(max : Float) {
        // max is never set below min, and progress is then pulled back into range.
        this.max = if (max > min) max else min
        progress = if (progress > max) max else progress
        progress = if (min < progress) progress else min
    }

    fun setMin(min : Float) {
        this.min = if (min < max) min else max
        progress = if (progress > max) max else progress
        progress = if (this.min < progress) progress else this.min
    }

    /**
     * Ignored while dragging; otherwise it clamps and notifies listeners with fromUser false even
     * when the value did not change.
     */
    fun setProgress(progress: Float) {
        if (!isDragging) {
            this.progress = if (progress > max) max else progress
            this.progress = if (min < this.progress) this.progress else min
            postInvalidate()
            listeners.forEach { it.onProgressChanged(this, this.progress, false) }
        }
    }

    /**
     * Subscribers receive their maps on the computation scheduler.
     */
    fun getCurrentlyPlayingEffectsObservable(): Observable<Map<Int, SongOption.SoundEffect>> = currentlyPlayingEffects

    fun getProgress(): Float = progress
}
