package ui.confetti

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import anim.ManagerUpdateListener
import app.rating.RxFunctionAdapter
import confetti.ConfettiManager
import util.dpToPx

abstract class ConfettiBase(
        protected val containerView: ViewGroup,
        private val tintList: List<Int> = emptyList()
) {
    protected val context = containerView.context

    protected val particleSize: Int = dpToPx(30, containerView.resources).toInt()

    protected val interpolator = AccelerateInterpolator()

    protected val listener = LogUtils(
        this
    )

    protected val callback = RxFunctionAdapter(
        this,
        13
    )

    protected val bitmaps = lazy(
        ConfettiInitializer(
            this,
            0
        )
    )

    abstract val shapes: List<Bitmap>

    private val manager = lazy(ConfettiInitializer(this, 1))

    open fun applyDefaults(manager: ConfettiManager): ConfettiManager = manager.apply {
        // Uses the container's size at call time, which is 0 by 0 before layout.
        bounds = Rect(0, 0, containerView.width, containerView.height)
        minSpeed = 1.6f
        minSpeedVariance = 0f
        maxSpeed = 1.6f
        maxSpeedVariance = 0f
        timeToLive = 2000
        accelerationMin = 0f
        accelerationMinVariance = 0f
        accelerationMax = 0f
        accelerationMaxVariance = 0f
        listener = this@ConfettiBase.listener
        minAngle = 0
        maxAngle = 45
        // Zero here makes startAnimation's initial emit call get a count of 0.
        particlesPerEmission = 0
        duration = 3000
        emissionRateVariance = 0.012f
        emissionRate = 83.333336f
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

    fun startAnimation(timeLimit: Long) = with(manager.value as ConfettiManager) {
        // timeLimit replaces whatever duration applyDefaults set.
        duration = timeLimit
        elapsed = 0L

        // Cancels the previous animator so a restart doesn't leave two driving updates.
        animator?.cancel()

        // Moves every queued particle into activeParticles, emptying the source.
        val i = particles.iterator()

        while (i.hasNext()) {
            activeParticles.add(i.next())
            i.remove()
        }

        // Attach the view to the container, moving it away from any other parent
        with(view) {
            val currentParent = parent
            val newParent = container

            // addView throws for a view that already has a parent, so it is detached first. It is
            // left alone if already in this container.
            if (currentParent != null) {
                if (currentParent != newParent) {
                    (currentParent as ViewGroup).removeView(this)
                    newParent.addView(this)
                }
            } else {
                newParent.addView(this)
            }

            isPaused = false

        }

        emit(particlesPerEmission, 0)

        // Long.MAX_VALUE makes the animator effectively endless, so only cancel stops it.
        animator = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE).apply {
            addUpdateListener(ManagerUpdateListener(this@with, 4))
        }
        animator!!.start()
    }
}
