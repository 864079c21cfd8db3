package com.qualarel.zumba.widget

import databinding.SettingsVersionItemBinding
import app.ui3.UiHelpers.getOuterHeight
import app.ui3.UiHelpers.getOuterWidth
import app.ui3.UiHelpers.layoutChildWithMargins
import app.ui3.UiHelpers.measureChildWithPadding

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

/**
 * One settings row of icon, version name and update button; the button drops under the name when
 * all three don't fit side by side.
 */
class SettingsVersionItemLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0) {

    private var buttonWrapped: Boolean = false
    private val binding: SettingsVersionItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsVersionItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * 96dp in pixels. It is the minimum row height when the button is wrapped, and half of it
     * pushes the button down below the name.
     */
    private val stackedOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96f,
            resources.displayMetrics).toInt()

    private val iconView: AppCompatImageView = binding.settingsIcon

    private val versionNameView: TextView = binding.settingsVersionName

    private val updateButton: Button = binding.settingsUpdate

    fun getUpdateButton(): Button {
        return binding.settingsUpdate
    }

    /**
     * Building MarginLayoutParams from attrs keeps the children's layout_margin values from XML.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l

        // The icon offset is half the height difference, and it turns negative when the icon is
        // taller than the name; for example, a 40 px name and a 24 px icon give 8.
        versionNameView.also { versionName ->

            val versionNameCenteringOffset = (versionName.measuredHeight - iconView.measuredHeight) / 2

            // Center the icon vertically against the version name.
            layoutChildWithMargins(0, versionNameCenteringOffset, width, iconView)


            val startX = iconView.getOuterWidth()

            // The version name starts right after the icon.
            layoutChildWithMargins(startX, 0, width, versionName)


            // If the button is wrapped, place it below the version name,
            // otherwise to the right of it.
            val (l, t) = if (buttonWrapped) {
                val l = versionName.left
                // Example: name outer height 40, button 32, stackedOffset 96 gives (40 - 32) / 2 +
                // 48 = 52.
                val t = (versionName.getOuterHeight() - updateButton.measuredHeight) / 2 + (stackedOffset / 2)
                l to t
            } else {
                val l = startX + versionName.getOuterWidth()
                val t = (versionName.measuredHeight - updateButton.measuredHeight) / 2
                l to t
            }
            layoutChildWithMargins(l, t, width, updateButton)
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure the children
        // Start with the icon, then measure the button next to it.
        iconView.apply {
            measureChildWithPadding(iconView, widthMeasureSpec, 0, heightMeasureSpec)
        }

        var versionNameX = iconView.getOuterWidth()
        var measuredState = View.combineMeasuredStates(0, iconView.measuredState)
        updateButton.apply {
            // The button is measured before the name, with only the icon's width used up, so the
            // name gets whatever width is left.
            measureChildWithPadding(updateButton, widthMeasureSpec, versionNameX, heightMeasureSpec)
        }
        measuredState = View.combineMeasuredStates(measuredState, updateButton.measuredState)


        versionNameView.apply {
            // Wrap the button under the version name when the text, the icon and the button
            // don't fit in one row.
            if ((paint.measureText(text.toString()) + iconView.getOuterWidth() + updateButton.getOuterWidth()) > View.MeasureSpec.getSize(widthMeasureSpec)
                    && updateButton.visibility != View.GONE) {
                buttonWrapped = true
            }else{
                buttonWrapped = false
                // Button width is held back from the name only when everything shares one row.
                versionNameX += updateButton.getOuterWidth()
            }

            measureChildWithPadding(versionNameView, widthMeasureSpec, versionNameX, heightMeasureSpec)

            // From here on versionNameX is the total content width, which becomes the measured
            // width.
            versionNameX += versionNameView.getOuterWidth()
            measuredState = View.combineMeasuredStates(measuredState, versionNameView.measuredState)
        }


        // Update the measured dimensions of this view.
        // The width is the icon, the version name and, when not wrapped, the button.


        // The height is the tallest child, at least stackedOffset when the button is wrapped.
        var imageHeight = 0
        if (buttonWrapped) {
            imageHeight = maxOf(iconView.getOuterHeight(),
                    updateButton.getOuterHeight(),
                    versionNameView.getOuterHeight() ,
                    stackedOffset )
        }else{
            imageHeight = maxOf(iconView.getOuterHeight(),
                    updateButton.getOuterHeight(),
                    versionNameView.getOuterHeight(),
                    0 )
        }

        // resolveSizeAndState clamps to the parent's spec and passes on any child's too-small
        // flag.
        setMeasuredDimension(
                View.resolveSizeAndState(versionNameX, widthMeasureSpec, measuredState),
                View.resolveSizeAndState(imageHeight, heightMeasureSpec, measuredState))
    }

    fun setVersionText(text: String) {
        binding.settingsVersionName.setText(text)
    }
}
