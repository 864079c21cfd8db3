/*
 * A RelativeLayout that, when constructed, reads the sound-effect spacing and item size from
 * dimension resources and exposes the item width and height to other code, adding no layout or
 * drawing logic of its own.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.qualarel.zumba.R


class PlayerEffects(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val horizontalSpacing : Int = context.resources.getDimensionPixelSize(R.dimen.sound_effect_horizontal)
    private val verticalSpacing : Int = context.resources.getDimensionPixelSize(R.dimen.sound_effect_vertical)
    private val interpolator = DecelerateInterpolator()

    /** Size of one sound-effect icon on the effects row. */
    val itemWidth: Int = context.resources.getDimensionPixelSize(R.dimen.sound_effect_width)
    val itemHeight: Int = context.resources.getDimensionPixelSize(R.dimen.sound_effect_height)

    companion object {
        const val ZERO = 0
    }
}
