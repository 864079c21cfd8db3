/*
 * Shows a sound-effect timeline: a disabled seek bar pinned to the bottom plus one draggable
 * pointer view per effect, each tracked as a SoundEffectItem in pointers. Pointer progress and
 * screen x convert linearly through screenWidth and maxProgress, so setMax must come before
 * pointers are placed. Dragging a pointer's start icon moves it and refreshes the time label; on
 * release the view publishes the pointer's index on the activity presenter's retrySubject, seeks
 * and plays. Clicking a pointer's end icon removes it and shifts the published index. Both
 * handlers reach the activity and its binding through controller's first and third.
 */
package com.qualarel.zumba.widget.soundeffect

import callbacks.SoundEffectsCallback
import app.network.ConnectionHelper as Controller
import app.ui.binding.IconRowBinding
import app.ui.binding.SeekBarFrameBinding
import databinding.SoundEffectBinding as SoundEffectsBinding
import app.soundeffect.SoundEffectsBarInflater
import config.DebugFlags
import formatting.DurationFormatter
import app.soundeffect.SoundEffectItem

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.getSpeedSongValue
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.bumptech.glide.Glide

class SoundEffectsBar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0),
    View.OnClickListener,
    View.OnTouchListener {
    private val progressBindingLazy: Lazy<SeekBarFrameBinding> =
        lazy(LazyThreadSafetyMode.NONE) { SeekBarFrameBinding.inflate(LayoutInflater.from(context), this) }
    var controller: Controller? = null
    var callback: SoundEffectsCallback? = null
    /**
     * Kept in insertion order; indices into this list are what gets published on retrySubject.
     */
    private val pointers: MutableList<SoundEffectItem> = mutableListOf()
    val screenWidth: Int
    var maxProgress: Int = 0
    /**
     * The widest raw x a drag may move the view to; addPointer sets it to screenWidth.
     */
    private var maxTouchX: Float = 0.toFloat()
    private var halfPointerWidth: Float = 0.toFloat()
    /**
     * Progress under the pointer at ACTION_DOWN, compared on ACTION_UP to decide whether to
     * replay.
     */
    private var dragStartValue: Int = 0

    private val progressBinding: SeekBarFrameBinding
        get() {
            return progressBindingLazy.value
        }

    init {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val display = wm.defaultDisplay
        val screen = Point()
        display.getSize(screen)
        // Full display width in pixels, the basis for every conversion between progress and x.
        screenWidth = screen.x

        progressBinding.seekBar.apply {
            // Disabled so it only reflects setProgress and cannot be dragged.
            isEnabled = false
        }

        progressBinding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

        addView(progressBinding.root)
    }

    fun addPointer(soundEffectId: String, position: Int?, imageUrl: String) {
        val screenWidth = this.screenWidth
        val binding: IconRowBinding by lazy(LazyThreadSafetyMode.NONE) {
            SoundEffectsBarInflater(this, 0)() as IconRowBinding
        }

        val rootView = binding.root


        // A pointer restored with a position starts dimmed, while a new one stays opaque.
        if (position != null) {
            // 75% opacity
            rootView.alpha = 0.75f
        }

        val pointer = SoundEffectItem(rootView, soundEffectId, position)
        pointers.add(pointer)

        addView(rootView)

        binding.apply {

            maxTouchX = screenWidth.toFloat()
            // Half the icon size, subtracted from x so that the icon's centre sits on the
            // position.
            halfPointerWidth = (resources.getDimensionPixelSize(R.dimen.default_pointer_icon_size) / 2)
                .toFloat()

            endIcon.setOnClickListener(this@SoundEffectsBar)
            startIcon.setOnTouchListener(this@SoundEffectsBar)

            val currentPosition = pointer.position
            if (currentPosition == null) {
                // A new pointer starts in the middle of the timeline.
                root.translationX = screenWidth / 2 - halfPointerWidth
                pointer.position = positionToProgress(maxTouchX / 2)
                updateTimeLabel(root)
            } else {
                // Example: position 15000 of 60000 on a 1080 px screen puts the icon's centre at
                // 270 px.
                root.translationX =
                    (screenWidth * (currentPosition / maxProgress.toDouble())).toInt() - halfPointerWidth
            }
        }

        // Deferred to the view's message queue, so the image load runs after the view has been
        // added.
        rootView.post {
            Glide.with(this).load(imageUrl).into(binding.startIcon)
        }

        var logMessage = ("Pointer added. " +
            "Sound effect : ${soundEffectId} " +
            "Position on timeline $position")

        if (DebugFlags.enabled) {
            Log.d("SEEKBAR", logMessage)
        }

    }

    private fun positionToProgress(offsetX: Float): Int {
        // Linear map truncated toward zero: 270 px on a 1080 px screen with maxProgress 60000
        // gives 15000, and with maxProgress 0 every x gives 0.
        val value = offsetX.toDouble() / screenWidth
        return (maxProgress * value).toInt()
    }

    private fun findPointer(pointerView: ViewGroup): SoundEffectItem? {
        // Matches on the pointer's root view and returns null when that view was never added or
        // has been removed.
        return pointers.firstOrNull {
            it.rootView == pointerView
        }
    }

    fun fadeTimeLabel(hide: Boolean) {

        val duration: Long
        val animateTo: Float
        if (hide) {
            duration = 300
            animateTo = 0.0f
        } else {
            duration = 1000
            animateTo = 1.0f
        }

        controller?.apply {
            (third as SoundEffectsBinding).apply {

                // The second alpha call replaces the first, so hide=true animates fadeLabel to 1
                // over 300 ms and hide=false animates it to 0 over 1000 ms.
                fadeLabel.animate()
                    .alpha(animateTo)
                    .alpha(if (!hide) 0.0f else 1.0f)
                    .setDuration(duration)
                    .start()
            }
        }
    }


    fun updateTimeLabel(pointerView: ViewGroup) {
        // Ignore it when there are no pointers
        if (pointers.size <= 0) return

        controller?.apply {
            val pointer = findPointer(pointerView)
            val pointerIndex = pointers.indexOfFirst { it == pointer }

            (third as SoundEffectsBinding).apply {
                // The pointer must have a position, which addPointer always sets. The time shown
                // is the position divided by the song speed, e.g. 30000 at speed 1.5 gives 20000.
                val currentPosition = bar.getPointers()[pointerIndex].position!!
                val playlistItem = (first as SoundEffectActivity).playlistItem
                timeLabel.text = DurationFormatter.formatDuration(
                    (currentPosition.toFloat() / playlistItem.getSpeedSongValue()).toInt()
                )
            }
        }

    }

    fun getAnimationHeight(): Int {

        val outPoint = IntArray(2)
        progressBinding.seekBar.getLocationOnScreen(outPoint)
        // Only the seek bar's on-screen y is returned.
        return outPoint[1] // x:location[0], y:location[1]


    }

    /**
     * Returns the backing list itself, so later adds and removals show through.
     */
    fun getPointers(): List<SoundEffectItem> = pointers

    /** The screen's shared image loader, handed over in SoundEffectActivity.onCreate; the pointer icons load through Glide (addPointer). */
    var imageLoader: app.image.ImageLoader? = null

    fun setSoundEffectState(imageLoader: app.image.ImageLoader) {
        this.imageLoader = imageLoader
    }

    /**
     * Removes the pointer whose delete icon was clicked
     */
    override fun onClick(v: View) {
        if (!isEnabled) return
        // The clicked end icon sits directly inside the pointer root.
        val pointerView = v.parent as ViewGroup
        val pointer = findPointer(pointerView)
        val pointerIndex = pointers.indexOfFirst { it == pointer }
        // Removed before wasLast is read, so wasLast is true when this was the only pointer.
        pointers.removeAt(pointerIndex)

        controller?.apply {

            val wasLast = pointers.isEmpty()
            val activity = first as SoundEffectActivity
            val retry = activity.presenter.retrySubject
            val selected = if (retry.hasValue()) retry.value!! else 0
            // Shifts the published index down when the removed pointer was at or before it:
            // selected 2 with index 1 removed becomes 1, and index 0 removed with selected 0 stays
            // 0.
            if (selected >= pointerIndex) {
                val value = maxOf(0, selected - 1)
                retry.onNext(value)
            }
            if (wasLast) {
                activity.audioController.pause()
            }
        }

        controller?.playWithEffects()
        removeView(pointerView)

        if (DebugFlags.enabled) {
            Log.d("SEEKBAR", "Pointer Removed")
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!isEnabled) return false

        // The start icon is nested one level below the pointer root.
        val pointerView = v.parent.parent as ViewGroup

        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            val rawX = event.rawX
            // Moves outside 0..maxTouchX leave the view where it is, while the position below
            // still follows rawX.
            if (rawX <= maxTouchX && 0 <= rawX) {
                pointerView.translationX = rawX - halfPointerWidth
            }
            findPointer(pointerView)!!.position = positionToProgress(rawX)
            updateTimeLabel(pointerView)
        }

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // x includes translationX, so adding half the icon width gives the centre that
            // progress is read from.
            val newProgressValue = pointerView.x + halfPointerWidth
            dragStartValue = positionToProgress(newProgressValue)
            pointerView.alpha = 1f
            pointerView.bringToFront()
            // Only the touched pointer stays fully opaque; all others drop to 0.75.
            pointers.filter {
                it.rootView != pointerView
            }.forEach {
                it.rootView.alpha = 0.75f
            }
            updateTimeLabel(pointerView)
            fadeTimeLabel(true)
        }

        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val progressPosition = pointerView.x + halfPointerWidth
            val endPosition = positionToProgress(progressPosition)
            // Replays only when the drop point maps to a different progress than the press did.
            if (dragStartValue != endPosition) {
                controller?.playWithEffects()
            }

            if (pointers.size > 0) {
                val pointer = findPointer(pointerView)
                val pointerIndex = pointers.indexOfFirst { it == pointer }

                controller?.apply {
                    val activity = first as SoundEffectActivity
                    // Publishes the dragged pointer's index before seeking to it and playing.
                    activity.presenter.retrySubject.onNext(pointerIndex)

                    (third as SoundEffectsBinding).apply {
                        val pointerView = bar.getPointers()[pointerIndex]
                        activity.seekToStart(pointerView)
                    }


                    activity.audioController.play()
                }
            }
            fadeTimeLabel(false)
        }
        // Returning true claims the gesture, which Android needs on ACTION_DOWN to keep delivering
        // the later MOVE and UP events.
        return true
    }

    fun setMax(max: Int) {
        // Must be set before addPointer places pointers, since every conversion divides by or
        // scales with it.
        maxProgress = max

        if (DebugFlags.enabled) {
            Log.d("SEEKBAR", "Max value added: $max")
        }
    }


    fun setProgress(progress: Int) {
        progressBinding.seekBar.progress = progress
    }

}
