package app.physics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.view.VelocityTracker
import kotlin.random.Random
import ui.confetti.PhysicsSettings

/** A dot drawn onscreen with physics forces. */
class BouncingBitmap(ba: Bitmap, tintColor: Int?) {
    private val matrix = Matrix()  // Transform matrix for drawing the bitmap
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /** Storage for a computed position (index 0) and velocity (index 1). */
    private val positionVelocity = FloatArray(2)

    /** The original bitmap, used for the size of the bounds. */
    private val sourceBitmap: Bitmap = ba
    /**
     * The same bitmap instance as sourceBitmap.
     */
    val bitmap: Bitmap = ba
    /** The x-axis center of the bitmap. */
    private val centerX: Float = sourceBitmap.width / 2f

    /** The y-axis center of the bitmap. */
    private val centerY: Float = sourceBitmap.height / 2f

    /** Scales the bitmap randomly. */
    private val randomScale: Float

    /** Tints the bitmap when it's passed a color. */
    private val tintPaint: Paint?
    /** x/y position of this particle */
    private var  positionX = 0f
    var positionY = 0f

    /** Velocity. */
    private var velocityX = 0f
    private var velocityY = 0f
    /** Acceleration */
     private var accelerationX = 0f
     private var accelerationY = 0f
    /** Rotation, its velocity and acceleration. */
    private var rotation = 0f
    private var rotationVelocity = 0f
    private var rotationAcceleration = 0f

    /** Retains last update time  */
    private var lastUpdateTime: Long = 0

    /** Time until the next boundary collision. */
    private var nextCollisionTime = 0f

    /** Bounding rectangle for this animation */
    private lateinit var bounds: Rect
    /** The current alpha value */
    private var alpha = 0

    /** Scale parameters: position and velocity while animating. */
    private var scale = 0f
    private var scaleVelocity = 0f
    private var scaleAcceleration = 0f

    /** True when animation should be drawn. */
    private var isVisible = false

    /** True while the particle is being dragged. */
    private var isDragging = false

    /** True after the animation has settled. */
    private var isSettled = false

    /** Cached time at which a boundary in the X axis will be reached. */
    private var boundaryTimeX: Long? = null
    /** Cached time at which a boundary in the Y axis will be reached. */
    private var boundaryTimeY: Long? = null
    /** Time limit for the animation, or negative if there is none. */
    private var timeLimit: Long = 0
    /** Tracks velocity of touches */
    private var velocityTracker: VelocityTracker? = null

    /** holds settings used for various physics calculations.  */
    private var physicsSettings: PhysicsSettings? = null

    /** Cached boundary time for the rotation. */
    private var boundaryTimeRotate: Long? = null

    /** Starting X position of a drag.  */
    private var dragStartX = 0f

    /** Starting Y position of a drag.  */
    private var dragStartY = 0f

    /** Starting X position this dot when drag starts.  */
    private var offsetStartX = 0f

    /** Starting Y position this dot when drag starts.  */
    private var offsetStartY = 0f

    /**
     * Draws the bitmap at ([x], [y]), rotated by [s] degrees, clipped to the bounds.
     */
    fun draw(canvas: Canvas, x: Float, y: Float, s: Float) {
        // Save previously clipped region for translations
        canvas.save()
        // Clip the bitmap to the bounds
        canvas.clipRect(bounds)
        // The matrix is shared between draws, so it is reset to keep transforms from piling up.
        matrix.reset()
        paint.alpha = alpha

        /* Translate image to current location */
        matrix.preTranslate(x, y)
        // Rotate the bitmap around its center
        matrix.preRotate(s,centerX, centerY)
        // Scale the bitmap by its random factor
        matrix.preScale(randomScale, randomScale)

        // The tint paint takes the same alpha, so fading still applies when tinted.
        tintPaint?.alpha = paint.alpha
        val paintToUse = tintPaint ?: paint
        canvas.drawBitmap(bitmap, matrix, paintToUse)
        // Restore clip rectangle
        canvas.restore()
    }

    /** Tells this particle its new boundaries.  */
    fun setBounds(bounds: Rect) {
        this.bounds = bounds
        // Force recalculation of collision detection
        boundaryTimeX = null
        boundaryTimeY = null
        boundaryTimeRotate = null
        // A negative time limit means none, so the collision time starts at Long.MAX_VALUE.
        nextCollisionTime = if (timeLimit >= 0) timeLimit.toFloat() else Long.MAX_VALUE.toFloat()
        // For certain calculated trajectories, we can predict the next collision time in advance
        nextCollisionTime = Math.min(
            nextCollisionTime,
            timeToBoundary(positionX, velocityX, accelerationX, boundaryTimeX, bounds.left - sourceBitmap.width, bounds.right)
                .toFloat()
        )
        nextCollisionTime = Math.min(
            nextCollisionTime,
            timeToBoundary(
                positionY,
                velocityY,
                accelerationY,
                boundaryTimeY,
                bounds.top - sourceBitmap.height,
                bounds.bottom
            ).toFloat()
        )
        paint.alpha = alpha
    }

    companion object {
        /**
         * Compute the time that a point at position `position`, with velocity `velocity` and
         * acceleration `acceleration`, will cross either `lowerBound` or `upperBound`, whichever it will
         * hit first
         *
         * @param initialPosition        : position of point at time t0
         * @param initialVelocity        : velocity of particle at time t0
         * @param acceleration           : acceleration of particle
         * @param initialBoundary        : cached boundary time, if any
         * @param lowerBound             : lowest allowed position
         * @param upperBound             : highest allowed position
         * @return the time until the boundary is crossed, or Long.MAX_VALUE if never
         */
        @JvmStatic
        fun timeToBoundary(
            initialPosition: Float, initialVelocity: Float, acceleration: Float,
            initialBoundary: Long?, lowerBound: Int, upperBound: Int
        ): Long {
            if (acceleration != 0f) { // speed is changing over time
                // The bound is chosen by the sign of acceleration, not velocity.
                val bound = if (acceleration > 0) upperBound else lowerBound
                // A cached boundary time cannot be used here
                if (initialBoundary != null && initialBoundary >= 0) {
                    throw NullPointerException()
                }
                // Solving the equation
                // [bound = initialPosition + initialVelocity * dt + 0.5 * acceleration * dt^2]
                // gives two solutions: [dt0] and [dt1].
                val twoAcceleration = 2f * acceleration
                val vSquare = initialVelocity * initialVelocity
                // A negative discriminant gives NaN. Both roots then fail the > 0 checks and the
                // result is Long.MAX_VALUE.
                val vDelta = Math.sqrt(
                    (vSquare
                            + (bound * twoAcceleration
                            - twoAcceleration * initialPosition)).toDouble()
                )
                // Example: position 0, velocity 0, acceleration 2, upper bound 100 give vDelta 20,
                // dt0 -10 (rejected) and dt1 10. Results are truncated to whole units.
                val dt0 = (-vDelta - initialVelocity) / acceleration
                if (dt0 > 0) {
                    return dt0.toLong()
                }
                val dt1 = (+vDelta - initialVelocity) / acceleration
                if (dt1 > 0) {
                    return dt1.toLong()
                }
            } else {  // No acceleration; point moves at constant speed
                // A cached boundary time cannot be used here
                if (initialBoundary != null) {
                    throw NullPointerException()
                }
                val bound = if (initialVelocity > 0) upperBound else lowerBound
                if (initialVelocity != 0f) {
                    // Example: position 10, velocity -5, lower bound -40 give dt = -50 / -5 = 10.
                    // Zero velocity never reaches a bound.
                    val dt = (bound - initialPosition) / initialVelocity
                    if (dt > 0) {
                        return dt.toLong()
                    }
                }
            }
            // The boundary will never be crossed
            return Long.MAX_VALUE
        }

        /**
         * Compute the position and velocity  for a point right now
         *
         * @param positionVelocity     : storage to return the new position at index 0 and velocity at
         * index 1
         * @param initialTime            : time elapsed since t0
         * @param initialPosition        : position of point at time t0
         * @param initialVelocity        : velocity of particle at time t0
         * @param acceleration           : acceleration of particle
         * @param initialBoundary        : cached boundary time, if any
         */
        @JvmStatic
        fun computePosition(
            positionVelocity: FloatArray, initialTime: Long,
            initialPosition: Float, initialVelocity: Float, acceleration: Float, initialBoundary: Long?
        ) {
            val dt = (initialTime).toFloat()
            positionVelocity[1] = acceleration * dt + initialVelocity
            // A boundary time that has already passed cannot be used here
            if (initialBoundary != null && initialTime >= initialBoundary) {
                throw NullPointerException()
            }
            // Given the following equation
            // [x = initialPosition + v_0 * dt +  0.5 * acceleration * dt^2]
            // we get the following:
            positionVelocity[0] =
                acceleration * 0.5f * dt * dt + (initialVelocity * dt + initialPosition)
        }
    }

    init {
        // Scale the bitmap randomly between 0.5x and 1.5x.
        randomScale = Random.nextDouble(0.5, 1.5).toFloat()

        // SRC_IN keeps the bitmap's alpha shape and replaces its colour with the tint.
        tintPaint =  tintColor?.let {
            Paint().apply {
                colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
