/*
 * Confetti from one untinted drawable, whose settings override the base defaults after they are
 * applied: 150 particles burst out at start, moving slower between -10 and 60 degrees and living
 * four seconds.
 */
package ui.confetti

import android.graphics.Bitmap
import android.view.ViewGroup
import com.qualarel.zumba.R
import com.github.jinatonic.confetti.ConfettiManager

class SingleBitmapConfetti(
    containerView: ViewGroup
) : ConfettiBase(containerView) {

    override val shapes: List<Bitmap> = listOf(loadBitmap(R.drawable.confetti_08))

    override fun applyDefaults(manager: ConfettiManager) = super.applyDefaults(manager).apply {
        setSpeedAndAngle(0.2f, 0.5f, -10, 60)
        setTTL(4000)
        setAcceleration(0.00008f, 0.00001f, -10, 60)
        // 150 particles go out at once when the animation starts.
        setNumInitialCount(150)
        setEmissionDuration(5000)
        setEmissionRate(10_000f)
    }
}
