/*
 * A two-thumb range picker laid over a disabled seek bar. The thumbs are dragged across the full
 * display width, and the selection and the two shades are resized by changing their padding. Pixel
 * positions map to indexes in 0..max over the width left after one thumb width. addThumbs must run
 * before the first layout, because onLayout, leftIndex and rightIndex read thumbs[0] and
 * thumbs[1]. When a drag changes the index, releasing the thumb passes (leftIndex, rightIndex) to
 * listener. Each move also rewrites the time text on a TrimActivity host.
 */
package com.qualarel.zumba.widget.trim

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import app.ui.binding.FrameContainerBinding
import app.ui.binding.ImageBinding
import app.ui.binding.SeekBarFrameBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.getSpeedSongValue
import com.qualarel.zumba.audio.model.updateTrimOption
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.utils.DateTimeUtils as DurationFormatter
import trimcontrol.TrimShift
import androidx.core.view.ViewCompat

class TrimLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), View.OnTouchListener {

    private val progressView: FrameLayout
    /**
     * Called on release with (leftIndex, rightIndex). While it is null, updateTimeLabels writes
     * nothing.
     */
    var listener: ((Int, Int) -> Unit)? = null
    private var seekBar: SeekBar
    private val dimLeftView: FrameLayout
    private val dimRightView: FrameLayout
    /**
     * Index 0 is the start thumb and index 1 is the end thumb. Only these two are read.
     */
    val thumbs = ArrayList<View>()
    /**
     * If this is 0, every position maps to index 0.
     */
    private var maxValue = 0
    /**
     * A drag follows the finger only while rawX lies between these bounds, which are one pixel
     * past half a thumb from each screen edge. Example: a half thumb of 12 on a 1080 px display
     * gives 11..1069.
     */
    private var leftBound: Float = 0.toFloat()
    private var rightBound: Float = 0.toFloat()
    /**
     * The dimen is halved as an Int before conversion, so an odd 25 px becomes 12.
     */
    private var halfThumbWidth = 0f
    private var screenWidth: Int = 0
    /**
     * This is the index under the dragged thumb's centre, read before the move is applied. It
     * therefore trails the thumb by one event.
     */
    private var lastIndex: Int = 0
    /**
     * Set at the press from lastIndex, which still holds the value from the previous drag. On
     * release it is compared with lastIndex to see if anything moved.
     */
    private var downIndex: Int = 0

    /**
     * Records which thumb moved last. Nothing here clears it after a release.
     */
    private var shift: TrimShift? = null

    private val editSongProgressLazy = lazy(LazyThreadSafetyMode.NONE) {
        SeekBarFrameBinding.inflate(LayoutInflater.from(context), this)
    }

    private val trimDimLeftLazy = lazy(LazyThreadSafetyMode.NONE) {
        FrameContainerBinding.inflate(LayoutInflater.from(context), this)
    }

    private val trimDimRightLazy = lazy(LazyThreadSafetyMode.NONE) {
        FrameContainerBinding.inflate(LayoutInflater.from(context), this)
    }

    private val excludeRects = arrayListOf<Rect>()

    init {

        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(
            displayMetrics
        )
        val display = windowManager.defaultDisplay
        val size: Point
        var width = 0
        size = Point()
        // Thumbs follow rawX, which is in screen coordinates, so the track is taken as the full
        // display width.
        display.getSize(size)
        width = size.x
        screenWidth = width
        halfThumbWidth = (resources.getDimensionPixelSize(R.dimen.seekbar_progress_height) / 2).toFloat()
        leftBound = halfThumbWidth - 1
        rightBound = screenWidth - halfThumbWidth + 1

        val editSongProgressBinding = getEditSongProgressBinding()
        seekBar = editSongProgressBinding.seekBar
        seekBar.isEnabled = false
        progressView = editSongProgressBinding.rootView
        addView(progressView)

        val dimLeft = getTrimDimLeftBinding()
        val dimRight = getTrimDimRightBinding()

        addView(dimLeft.root)
        addView(dimRight.root)

        dimLeftView = dimLeft.rootView
        dimRightView = dimRight.rootView

        // A padding equal to the whole width leaves each shade no content area, so both shades
        // start empty.
        dimLeftView.setPadding(0, dimLeftView.paddingTop, width, dimLeftView.paddingBottom)
        dimRightView.setPadding(width, dimRightView.paddingTop, 0, dimRightView.paddingBottom)
    }

    private fun getEditSongProgressBinding() = editSongProgressLazy.value

    private fun getTrimDimLeftBinding() = trimDimLeftLazy.value

    private fun getTrimDimRightBinding() = trimDimRightLazy.value

    fun addThumbs() {
        for (x in 0..1) {
            val thumb = lazy(LazyThreadSafetyMode.NONE) {
                ImageBinding.inflate(LayoutInflater.from(context), this, false)
            }.value.root
            // The thumb goes into the list before addView, so the addView override sees it and
            // gives it a touch listener and a start position.
            thumbs.add(thumb)
            addView(thumb)
        }
        updateTimeLabels()
    }

    /**
     * Only this one-argument overload places thumbs. Example: at 1080 px with a half thumb of 12,
     * thumb 0 sits at x -1 and thumb 1 at 1057.
     */
    override fun addView(child: View) {
        super.addView(child)
        val thumbView = thumbs
        if (thumbView.contains(child)) {
            child.setOnTouchListener(this)

            if (thumbView.indexOf(child) == 0) {
                child.setTranslationX(leftBound - halfThumbWidth)
            } else {
                child.setTranslationX(rightBound - halfThumbWidth)
            }
        }
    }

    var max: Int
        get() = maxValue
        set(value) { maxValue = value }

    fun setProgress(progress: Int) {
        seekBar.progress = progress
    }

    /**
     * Scales the index over the usable width, screenWidth minus one thumb. Example: max 1000, 1080
     * px, half thumb 12, so the usable width is 1056 and index 500 maps to 528.
     */
    private fun indexToPosition(index: Int) =
        Math.floor((index.toDouble() / maxValue) * (screenWidth - (halfThumbWidth * 2))).toInt()

    /**
     * This is the inverse of indexToPosition, and it truncates toward zero. Position 528 maps back
     * to 500, and -1 maps to 0.
     */
    private fun positionToIndex(position: Float) =
        ((position.toDouble() / (screenWidth - (halfThumbWidth * 2))) * maxValue).toInt()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!isEnabled) return false

        // Brings the dragged thumb to the front so it draws above the other views.
        v.bringToFront()

        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            val rawX = event.rawX
            // This measures the thumb's centre, while leftIndex and rightIndex measure its left
            // edge. With the example numbers the two differ by about 11.
            lastIndex = positionToIndex(v.getX() + halfThumbWidth)
            if (rawX in leftBound..rightBound) {
                var xPos = rawX - halfThumbWidth
                // The start thumb moves only while it stays strictly left of the end thumb, so the
                // thumbs never cross.
                if (thumbs.indexOf(v) == 0 && xPos < thumbs[1].x) {
                    v.translationX = xPos
                    if (progressView != null) {
                        val paddingTop = progressView.paddingTop
                        val paddingRight = progressView.paddingRight
                        // The selection's left padding follows the finger, so the bar begins under
                        // it.
                        progressView.setPadding(rawX.toInt(), paddingTop, paddingRight, progressView.paddingBottom)
                    }
                    if (dimLeftView != null) {
                        val paddingTop = dimLeftView.paddingTop
                        // A right padding of screenWidth minus rawX leaves the left shade exactly
                        // rawX wide.
                        dimLeftView.setPadding(0, paddingTop, screenWidth - rawX.toInt(), dimLeftView.paddingBottom)
                    }


                    // The thumb is faded while it sits at index 0, meaning it is at the left edge.
                    if (thumbs.indexOf(v) == 0 && leftIndex <= 0) {
                        v.alpha = 0.3f
                    } else v.alpha = 1f
                    updateTimeLabels()
                    shift = TrimShift.START
                }
                // This is the mirror of the start-thumb branch. Because indexOf gives one value,
                // at most one of the two branches runs.
                if (thumbs.indexOf(v) == 1 && xPos > thumbs[0].x) {
                    v.translationX = xPos
                    if (progressView != null) {
                        val paddingLeft = progressView.paddingLeft
                        val paddingTop = progressView.paddingTop
                        progressView.setPadding(paddingLeft, paddingTop, screenWidth - rawX.toInt(), progressView.paddingBottom)
                    }
                    if (dimRightView != null) {
                        val paddingTop = dimRightView.paddingTop
                        dimRightView.setPadding(rawX.toInt(), paddingTop, 0, dimRightView.paddingBottom)
                    }

                    // At the right edge the end thumb sits at x 1057, which maps to 1057/1056 ×
                    // 1000, truncated to 1000. That is max, so the thumb fades.
                    if (thumbs.indexOf(v) == 1 && rightIndex >= maxValue) {
                        v.alpha = 0.3f
                    } else v.alpha = 1f
                    updateTimeLabels()
                    shift = TrimShift.END
                }
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downIndex = lastIndex
        }

        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val isChanged = downIndex != lastIndex
            // A tap or a drag that ends on the same index does not call the listener.
            if (!isChanged) return true
            val listener = listener
            val shift = shift
            // shift stays null until some drag has moved a thumb.
            if (shift != null && listener != null) {
                // The screen hands the new range on to its presenter.
                listener.invoke(leftIndex, rightIndex)
            } else return true
        }
        return true
    }

    val leftIndex: Int get() {
        return positionToIndex(thumbs[0].getX())
    }

    val rightIndex: Int get() {
        return positionToIndex(thumbs[1].getX())
    }

    // Shows the trimmed start, end and length on the trim screen.
    fun updateTimeLabels() {
        val activity = context as? TrimActivity
        if (activity != null && listener != null) {
            val speedSongValue = activity.playlistItem.getSpeedSongValue()
            val trimLayout = this
            // Indexes are divided by the song's speed value before formatting. Example: a speed of
            // 2 and leftIndex 90000 give 45000.
            val start = DurationFormatter.getTrackTime((trimLayout.leftIndex / speedSongValue).toInt())
            val end = DurationFormatter.getTrackTime((trimLayout.rightIndex / speedSongValue).toInt())
            val length = DurationFormatter.getTrackTime(
                ((trimLayout.rightIndex - trimLayout.leftIndex) / speedSongValue).toInt()
            )
            val source = String.format(activity.getString(R.string.trim_time_info), start, end, length)
            // Html.FROM_HTML_MODE_LEGACY exists from API 24 on. Older versions use the
            // one-argument form.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(source)
            }
            activity.binding.trimLeftTextView.text = spanned
        }
    }

    /**
     * Builds rects around the thumbs' start positions at the left and right edges, so system edge
     * gestures do not take drags there. The rects do not follow the thumbs once they are dragged.
     * thumbs[0] throws IndexOutOfBoundsException if addThumbs has not run.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        excludeRects.clear()
        val first = thumbs[0]
        excludeRects.add(Rect(0, 0, first.width, first.height))
        val second = thumbs[1]
        val rect = Rect(0, 0, second.width, second.height)
        rect.offsetTo(screenWidth - rect.width(), rect.top)
        excludeRects.add(rect)
        if (Build.VERSION.SDK_INT >= 29) {
            ViewCompat.setSystemGestureExclusionRects(this, excludeRects)
        }
    }

    /**
     * Returns the screen y of the selection's top edge.
     */
    fun getAnimationHeight(): Int {
        val location = IntArray(2)
        progressView.getLocationOnScreen(location)
        return location[1]
    }

    /** Pixel offset of [index] along the track, as the thumbs are placed while dragging. */
    fun positionOf(index: Int): Int = indexToPosition(index)

    /** Width the selection and the shades are padded against: the full width the thumbs span. */
    val trackWidth: Int get() = screenWidth

    /**
     * This is derived from the dimen, not from the thumb views' measured width.
     */
    val thumbWidth: Float get() = halfThumbWidth * 2

    /** The progress bar between the thumbs. */
    val selection: View? get() = progressView

    val leftShade: View? get() = dimLeftView

    val rightShade: View? get() = dimRightView

    /** After the screen placed the thumbs itself: show their times and lay the views out again. */
    fun refreshSelection() {
        // requestLayout leads to onLayout, which rebuilds the gesture-exclusion rects.
        updateTimeLabels()
        requestLayout()
    }

    /** Moves [view] (the screenshot of the picked row) onto the progress bar, see getAnimationHeight. */
    fun postProcessView(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Adds the gap between the bar's screen y and the view's screen y to the view's current
        // translation. Example: a view at y 400 with the bar at 900 animates translationY from 0
        // to 500.
        view.animate().translationY(view.translationY + getAnimationHeight() - location[1]).start()
    }
}
