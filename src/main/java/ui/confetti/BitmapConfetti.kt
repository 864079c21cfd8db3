/*
 * Confetti built from five drawables, each scaled to the base particle width and tinted with five
 * colors, so the base generator picks among twenty-five bitmaps while keeping the base emission
 * defaults.
 */
package ui.confetti

import android.graphics.Bitmap
import android.view.ViewGroup
import com.qualarel.zumba.R

class BitmapConfetti(
    containerView: ViewGroup
) : ConfettiBase(containerView, listOf(containerView.context.getColor(R.color.defaultConfettiRed),
    containerView.context.getColor(R.color.bitmap_confetti_color),
    containerView.context.getColor(R.color.bitmap_confetti_color_2),
    containerView.context.getColor(R.color.bitmap_confetti_color_3),
    containerView.context.getColor(R.color.bitmap_confetti_color_4))) {

    override val shapes: List<Bitmap> = listOf(loadBitmap(R.drawable.confetti_02), loadBitmap(R.drawable.confetti_03), loadBitmap(R.drawable.confetti_04), loadBitmap(R.drawable.confetti_05), loadBitmap(R.drawable.confetti_06))
}
