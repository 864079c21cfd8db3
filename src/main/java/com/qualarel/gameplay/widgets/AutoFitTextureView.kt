/*
 * Measures a TextureView to the largest size inside the parent's spec that keeps
 * ratioWidth:ratioHeight; until both are non-zero it takes the spec's size as it is.
 */
package com.qualarel.gameplay.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * Customized [TextureView] that can be scaled and preserve the aspect ratio.
 */
class AutoFitTextureView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs, 0) {

    var ratioWidth = 0
    var ratioHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height)
        } else {
            // With ratio 4:3 and a 1080x1920 spec, 1080 is below 1920*4/3 = 2560, so it measures
            // 1080x810; integer division rounds down.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth)
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height)
            }
        }
    }

}
