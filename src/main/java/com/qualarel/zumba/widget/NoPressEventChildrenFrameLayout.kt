package com.qualarel.zumba.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NoPressEventChildrenFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Children always receive false; this layout itself still shows the pressed state.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        // do not propagate pressed state event to children views
        super.dispatchSetPressed(false)
    }
}
