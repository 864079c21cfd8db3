/*
 * A horizontal header row that reads a title, an optional icon and an action-visibility flag from
 * its styled XML attributes, applies them to an inflated binding, and forwards clicks on the
 * action view to a listener that can be assigned at any time.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import binding.HomeSectionHeaderBinding
import app.ui3.setVisibilityOrHide

class HomeSectionHeader (
    context: Context,
    attrs : AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * Inflation runs on the first access, which happens inside init, and passes this layout as the
     * parent of the inflated views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        HomeSectionHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    var onActionClickListener : View.OnClickListener? = null

    init {
        orientation = HORIZONTAL

        val attributes = context.obtainStyledAttributes(
            attrs,
            com.qualarel.zumba.R.styleable.HomeSectionHeader,
            0, 0
        )

        val title : CharSequence? = attributes.getText(1)
        binding.sectionTitle.text = title

        val icon : Drawable? = attributes.getDrawable(0)
        // With no icon attribute, the icon view keeps whatever drawable its layout already gives
        // it.
        if (icon != null) {
            binding.buttonIcon.setImageDrawable(icon)
        }

        val isActionVisible = attributes.getBoolean(2, false)

        binding.homeSectionHeaderAction.setVisibilityOrHide(2, isActionVisible)
        attributes.recycle()

        // The listener is read when the click happens, so assigning onActionClickListener after
        // construction still works, and a null listener makes clicks do nothing.
        binding.homeSectionHeaderAction.setOnClickListener {
            onActionClickListener?.onClick(it)
        }
    }

    fun setActionVisibility(isVisible: Boolean) {
        binding.homeSectionHeaderAction.setVisibilityOrHide(2, isVisible)
    }
}
