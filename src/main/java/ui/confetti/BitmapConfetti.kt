package ui.confetti

import android.graphics.Bitmap
import android.view.ViewGroup
import com.qualarel.zumba.R

/**
 * Five tint colors. Context.getColor(Int) needs API 23.
 */
class BitmapConfetti(
    containerView: ViewGroup
) : ConfettiBase(containerView, listOf(containerView.context.getColor(R.color.defaultConfettiRed),
    containerView.context.getColor(2131100367),
    containerView.context.getColor(2131100368),
    containerView.context.getColor(2131100369),
    containerView.context.getColor(2131100370))) {

    /**
     * Built during construction, after ConfettiBase has set context and particleSize, so
     * loadBitmap can use them.
     */
    override val shapes: List<Bitmap> = listOf(loadBitmap(R.drawable.confetti_02), loadBitmap(R.drawable.confetti_03), loadBitmap(R.drawable.confetti_04), loadBitmap(R.drawable.confetti_05), loadBitmap(R.drawable.confetti_06))
}
