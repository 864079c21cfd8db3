package ui.confetti

import android.graphics.Bitmap
import android.view.ViewGroup
import com.qualarel.zumba.R
import confetti.ConfettiManager

class SingleBitmapConfetti(
    containerView: ViewGroup
) : ConfettiBase(containerView) {

    override val shapes: List<Bitmap> = listOf(loadBitmap(R.drawable.confetti_08))

    /**
     * Replaces motion, lifetime, angle and emission settings. Bounds and listener still come from
     * the base.
     */
    override fun applyDefaults(manager: ConfettiManager) = super.applyDefaults(manager).apply {
        minSpeed = 0.2f
        minSpeedVariance = 0.08f
        maxSpeed = 0.5f
        maxSpeedVariance = 0.04f
        timeToLive = 4000
        accelerationMin = 0.00008f
        accelerationMinVariance = 0.0f
        accelerationMax = 0.00001f
        accelerationMaxVariance = 0.0f
        minAngle = -10
        maxAngle = 60
        // 150 particles go out in startAnimation's initial emit call.
        particlesPerEmission = 150
        // Replaced by the timeLimit passed to startAnimation.
        duration = 5000
        emissionRateVariance = 0.0001f
        emissionRate = 10_000f
    }
}
