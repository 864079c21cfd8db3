/*
 * A swipe layout whose swiping can be switched off through one flag that also remembers the
 * setting.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.util.AttributeSet
import com.daimajia.swipe.SwipeLayout

class BlockableSwipeLayout(context: Context, attrs: AttributeSet?) : SwipeLayout(context, attrs, 0) {
    var blockSwipe: Boolean = false
        set(value: Boolean) {
            // Inverted, so setting true disables swiping and setting false enables it again.
            setSwipeEnabled(!value)
            field = value
        }
}
