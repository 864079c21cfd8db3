/*
 * Horizontal header row whose icon comes from a styled attribute read once at construction. The
 * count and duration texts are filled in later by the owner through setCount and setDuration.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import attrs.StyleableAttrs
import com.meldetor.zinplay.R
import databinding.AddMediaHeaderBinding
import formatting.DurationFormatter

/**
 * A header view showing an icon from the layout attributes alongside the media count and
 * total duration.
 */
class AddMediaHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0, 0) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Passing this as the parent attaches the inflated views to this LinearLayout, which is
        // why the init block's orientation applies to them.
        AddMediaHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.color.add_songs_header)

        // Index 0 is the first attribute in StyleableAttrs.addMediaHeader. If it is not set, the
        // layout's own icon stays. recycle must come after every read from the array.
        context.obtainStyledAttributes(attrs, StyleableAttrs.addMediaHeader, 0, 0).apply {
            getDrawable(0)?.let { icon ->
                binding.headerIcon.setImageDrawable(icon)
            }
            recycle()
        }
    }

    fun setCount(count: Int) {
        binding.countText.text = count.toString()
    }

    /**
     * The text comes entirely from DurationFormatter, so an Int count of milliseconds is the only
     * input.
     */
    fun setDuration(milliseconds: Int) {
        binding.durationText.text = DurationFormatter.format(milliseconds)
    }
}
