package ui.confetti

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import dimens.dpToPx
import kotlin.math.cos
import kotlin.math.sin

abstract class ConfettiBase(
        protected val containerView: ViewGroup,
        private val tintList: List<Int> = emptyList()
) {
    protected val context = containerView.context

    protected val particleSize: Int = dpToPx(30, containerView.resources).toInt()

    protected val interpolator = AccelerateInterpolator()

    protected val listener: ConfettiManager.ConfettiAnimationListener = ConfettiManager.ConfettiAnimationListenerAdapter()

    /** The shapes, each once per tint (the shapes themselves when there is no tint). */
    protected val bitmaps = lazy {
        if (tintList.isEmpty()) shapes else shapes.flatMap { shape -> tintList.map { tint(shape, it) } }
    }

    abstract val shapes: List<Bitmap>

    /** Confetti fall from the container's top edge. */
    private val manager = lazy {
        val generator = ConfettoGenerator { random -> BitmapConfetto(bitmaps.value[random.nextInt(bitmaps.value.size)]) }
        applyDefaults(ConfettiManager(context, generator, ConfettiSource(0, -particleSize, containerView.width, -particleSize), containerView))
    }

    open fun applyDefaults(manager: ConfettiManager): ConfettiManager = manager.apply {
        // Uses the container's size at call time, which is 0 by 0 before layout.
        setBound(Rect(0, 0, containerView.width, containerView.height))
        setSpeedAndAngle(1.6f, 1.6f, 0, 45)
        setTTL(2000)
        setAcceleration(0f, 0f, 0, 45)
        setConfettiAnimationListener(this@ConfettiBase.listener)
        // Zero here makes the animation start with no confetti out at once.
        setNumInitialCount(0)
        setEmissionDuration(3000)
        setEmissionRate(83.333336f)
        enableFadeOut(interpolator)
    }

    /**
     * Speeds in px/ms between [minSpeed] and [maxSpeed] at angles (degrees, 0 = right, 90 = down)
     * between [minAngle] and [maxAngle], as the X/Y velocity ranges (px/s) of the manager.
     */
    protected fun ConfettiManager.setSpeedAndAngle(minSpeed: Float, maxSpeed: Float, minAngle: Int, maxAngle: Int): ConfettiManager {
        val (x, y) = ranges(minSpeed * 1000f, maxSpeed * 1000f, minAngle, maxAngle)
        return setVelocityX(x.first, x.second).setVelocityY(y.first, y.second)
    }

    /** The same for accelerations in px/ms² (the manager takes px/s²). */
    protected fun ConfettiManager.setAcceleration(min: Float, max: Float, minAngle: Int, maxAngle: Int): ConfettiManager {
        val (x, y) = ranges(min * 1_000_000f, max * 1_000_000f, minAngle, maxAngle)
        return setAccelerationX(x.first, x.second).setAccelerationY(y.first, y.second)
    }

    /** Middle and half width of the X and Y components over the corners of the speed and angle ranges. */
    private fun ranges(min: Float, max: Float, minAngle: Int, maxAngle: Int): Pair<Pair<Float, Float>, Pair<Float, Float>> {
        val xs = ArrayList<Float>()
        val ys = ArrayList<Float>()
        for (speed in listOf(min, max)) for (angle in listOf(minAngle, maxAngle)) {
            val rad = Math.toRadians(angle.toDouble())
            xs.add((speed * cos(rad)).toFloat())
            ys.add((speed * sin(rad)).toFloat())
        }
        fun mid(v: List<Float>) = Pair((v.max() + v.min()) / 2f, (v.max() - v.min()) / 2f)
        return Pair(mid(xs), mid(ys))
    }

    private fun tint(shape: Bitmap, color: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(shape.width, shape.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
        Canvas(bitmap).drawBitmap(shape, 0f, 0f, paint)
        return bitmap
    }

    fun loadBitmap(resId: Int): Bitmap {
        val source = ContextCompat.getDrawable(context, resId)!!
        val workWidth = particleSize
        // Keeps the drawable's aspect ratio with integer math. With a 30px width, a 40x20 drawable
        // gives height 15. A zero intrinsic width divides by zero.
        val workHeight = workWidth * source.intrinsicHeight / source.intrinsicWidth

        val bitmap = Bitmap.createBitmap(workWidth, workHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        source.setBounds(0, 0, workWidth, workHeight)
        source.draw(canvas)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return bitmap
    }

    /** Emits for [timeLimit] ms, replacing whatever duration applyDefaults set. */
    fun startAnimation(timeLimit: Long) {
        manager.value.setEmissionDuration(timeLimit).animate()
    }
}
