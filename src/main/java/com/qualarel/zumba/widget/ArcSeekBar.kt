/*
 * Wraps AppCompatSeekBar with one built-in change listener. It forwards every progress value, set
 * by touch or by code, to whatever listener setOnProgressChangedListener last stored. maxProgress
 * and setMaxProgress read and write the bar's own max.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Stepped seek bar of the tempo screen: progress runs 0..maxProgress in whole steps and every
 * change is reported to the single [ProgressListener].
 */
class ArcSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var progressListener: ProgressListener? = null

    val maxProgress: Int
        get() = max

    init {
        // Installed once through super, at construction; the start and stop of a touch are
        // ignored.
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // While no listener is set, changes are dropped.
                progressListener?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    fun setMaxProgress(value: Int) {
        max = value
    }

    fun setOnProgressChangedListener(listener: ProgressListener?) {
        progressListener = listener
    }
}
