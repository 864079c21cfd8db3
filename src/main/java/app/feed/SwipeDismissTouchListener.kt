/*
 * Turns drags on one view into a swipe-to-dismiss gesture, in one of two modes fixed by the
 * constructor. Mode 0 drags a LinearLayout sideways in either direction and fades it; mode 1 drags
 * a view downward only, and only in portrait. Each gesture runs DOWN, then MOVE events, then UP or
 * CANCEL: DOWN records the start position and a VelocityTracker, MOVE shifts the view once past
 * the touch slop, and UP decides by distance or fling speed whether to animate the view away or
 * back. Mode 1 hands a dismissal to SwipeAnimationEndListener, which collapses the view and
 * finishes the Activity.
 */
package app.feed

import app.injection2.TaggedHolder
import app.dispatch5.TaskHolder2
import app.player.state.ViewAnimatorListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.max
import kotlin.math.min

@Suppress("CanBeParameter")
class SwipeDismissTouchListener : View.OnTouchListener {
    /**
     * 0 from the LinearLayout constructor (horizontal mode), 1 from the TaskHolder2 constructor
     * (vertical mode); onTouch and the end listeners branch on it.
     */
    val type: Int

    /**
     * View that would disappear
     */
    val view: View
    /**
     * Тэг свайпуемого View
     */
    val token: String

    /**
     * A TaskHolder2 in mode 1, whose owner is cast to Activity here and whose target is cast to
     * View in SwipeAnimationEndListener; a TaggedHolder in mode 0.
     */
    val callbacks: Any

    /**
     * Offset applied to the view during the current drag; each event is shifted by it so positions
     * stay relative to the untranslated view. It is reset to 0 when a gesture ends.
     */
    var translation: Float = 0.toFloat()
    val touchSlop: Int
    val minFlingVelocity: Int
    val maxFlingVelocity: Int
    val animationDuration: Long
    /**
     * Raw screen coordinate of the DOWN event, X in mode 0 and Y in mode 1; drag distance is
     * measured from it.
     */
    var downRawPosition: Float = 0.toFloat()
    /**
     * Non-null only from a tracked DOWN until UP or CANCEL recycles it; MOVE, UP and CANCEL events
     * without it are ignored, which is how gestures with no tracked DOWN are skipped.
     */
    var velocityTracker: VelocityTracker? = null
    /**
     * Width (mode 0) or height (mode 1) of the view, read lazily on the first touch. Values below
     * 2 mean not yet measured, so a view of zero size is read again on later events.
     */
    var containerSize = 1
    /**
     * Идёт ли сейчас свайп: пока он идёт, view сдвигается вслед за пальцем
     */
    var swiping: Boolean = false

    @Suppress("unused")
    constructor(view: View, token: String, callbacks: TaskHolder2) {
        type = 1
        val viewConfiguration = ViewConfiguration.get(view.context)
        this.touchSlop = viewConfiguration.scaledTouchSlop
        // A fling must be sixteen times faster than the system minimum, e.g. 50 px/s becomes 800
        // px/s, so slower releases are judged by distance alone.
        this.minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity * 16
        this.maxFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity
        this.animationDuration = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        this.view = view
        this.token = token
        this.callbacks = callbacks
    }

    /**
     * Horizontal mode; its dismissal ends in ViewAnimatorListener with type 4.
     */
    constructor(view: LinearLayout, callbacks: TaggedHolder) {
        type = 0
        val viewConfiguration = ViewConfiguration.get(view.context)
        this.touchSlop = viewConfiguration.scaledTouchSlop
        this.minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity * 16
        this.maxFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity
        this.animationDuration = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        this.view = view
        this.token = "MiniPlayerFragment"
        this.callbacks = callbacks

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                // offset because the view is translated during swipe
                event.offsetLocation(translation, 0f)

                val view = this.view as LinearLayout

                if (containerSize < 2) {
                    containerSize = view.width
                }

                when (event.actionMasked) {
                    // Starts tracking and passes the DOWN to v's own handler; returning false
                    // leaves the event unconsumed.
                    MotionEvent.ACTION_DOWN -> {
                        downRawPosition = event.rawX

                        velocityTracker = VelocityTracker.obtain()
                        velocityTracker!!.addMovement(event)

                        v.onTouchEvent(event)
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        if (velocityTracker == null) {
                            return false
                        }

                        val deltaX = event.rawX - downRawPosition
                        velocityTracker!!.addMovement(event)
                        velocityTracker!!.computeCurrentVelocity(1000)
                        val velocityX = velocityTracker!!.xVelocity
                        val absVelocityX = Math.abs(velocityX)
                        val absVelocityY = Math.abs(velocityTracker!!.yVelocity)
                        var dismiss = false
                        var dismissRight = false
                        // Distance rule: with containerSize 1080, a drag beyond 540 px either way
                        // dismisses toward the drag. Otherwise a fling within the speed range that
                        // is more horizontal than vertical is checked.
                        if (Math.abs(deltaX) > containerSize / 2) {
                            dismiss = true
                            dismissRight = deltaX > 0
                        } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                                && absVelocityY < absVelocityX) {
                            // A fling dismisses only when its direction agrees with the drag:
                            // deltaX -200 with velocity -3000 goes left, while deltaX 100 with
                            // velocity -3000 stays.
                            dismiss = (velocityX < 0) == (deltaX < 0)
                            dismissRight = velocityTracker!!.xVelocity > 0
                        }
                        if (dismiss) {
                            // Slides the view a full containerSize off in the chosen direction
                            // while fading it out.
                            view.animate()
                                    .translationX((if (dismissRight) containerSize else -containerSize).toFloat())
                                    .alpha(0f)
                                    .setDuration(animationDuration)
                                    .setListener(ViewAnimatorListener(this, 4))
                        } else {
                            // cancel
                            view.animate()
                                    .translationX(0f)
                                    .alpha(1f)
                                    .setDuration(animationDuration)
                                    .setListener(null)
                        }
                        velocityTracker!!.recycle()
                        velocityTracker = null
                        translation = 0f
                        downRawPosition = 0f
                        swiping = false
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        if (velocityTracker == null) {
                            return false
                        }

                        view.animate()
                                .translationX(0f)
                                .alpha(1f)
                                .setDuration(animationDuration)
                                .setListener(null)
                        velocityTracker!!.recycle()
                        velocityTracker = null
                        translation = 0f
                        downRawPosition = 0f
                        swiping = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (velocityTracker == null) {
                            return false
                        }

                        velocityTracker!!.addMovement(event)
                        val deltaX = event.rawX - downRawPosition
                        // Once the drag passes touchSlop the gesture becomes a swipe and the
                        // parent may no longer intercept; this check repeats on every later MOVE
                        // beyond the slop.
                        if (Math.abs(deltaX) > touchSlop) {
                            swiping = true
                            view.parent.requestDisallowInterceptTouchEvent(true)

                            // A copy of the event turned into ACTION_CANCEL makes the view drop
                            // its pressed and pending click state, so a swipe does not also act as
                            // a tap.
                            val cancelEvent = MotionEvent.obtain(event)
                            cancelEvent.action = MotionEvent.ACTION_CANCEL or
                                    (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                            view.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }

                        if (swiping) {
                            translation = deltaX
                            view.translationX = deltaX
                            // Alpha falls twice as fast as the drag and is clamped to 0..1: with
                            // containerSize 1000, a 250 px drag gives 0.5 and 500 px or more gives
                            // 0.
                            view.alpha = max(0f, min(1f, 1f - 2f * Math.abs(deltaX) / containerSize))
                            return true
                        }

                    }
                }
                // UP, CANCEL, other pointer actions and moves within the slop all end here
                // unconsumed.
                return false
            }
            else -> {
                // offset because the view is translated during swipe
                event.offsetLocation(0f, translation)

                val view = this.view

                if (containerSize < 2) {
                    containerSize = view.height
                }

                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawPosition = event.rawY
                        val callbacks = callbacks as TaskHolder2

                        val context = callbacks.owner as Activity

                        // Only track the swipe in portrait
                        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            velocityTracker = VelocityTracker.obtain()
                            velocityTracker!!.addMovement(event)
                        }

                        v.onTouchEvent(event)
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        val deltaY = event.rawY - downRawPosition

                        // An upward release or an untracked gesture snaps the view straight back,
                        // with no animation, and clears the state.
                        if (velocityTracker == null || deltaY < 0) {
                            view.translationY = 0f
                            velocityTracker?.recycle()
                            velocityTracker = null
                            translation = 0f
                            downRawPosition = 0f
                            swiping = false
                            return false
                        }

                        velocityTracker!!.addMovement(event)
                        velocityTracker!!.computeCurrentVelocity(1000)
                        val velocityY = velocityTracker!!.yVelocity
                        val absVelocityY = Math.abs(velocityY)
                        val absVelocityX = Math.abs(velocityTracker!!.xVelocity)
                        var dismiss = false
                        var dismissRight = false
                        // Only downward drags count: with a height of 1600, releasing more than
                        // 800 px down dismisses. A fling needs a mostly vertical speed in range
                        // and, since deltaY is not negative here, a downward velocity.
                        if (deltaY > containerSize / 2) {
                            dismiss = true
                            dismissRight = deltaY > 0
                        } else if (minFlingVelocity <= absVelocityY && absVelocityY <= maxFlingVelocity
                                && absVelocityX < absVelocityY) {
                            dismiss = (velocityY < 0) == (deltaY < 0)
                            dismissRight = velocityTracker!!.yVelocity > 0
                        }
                        if (dismiss) {
                            // Because upward releases returned above, any dismiss here slides down
                            // to containerSize + 450 and hands off to SwipeAnimationEndListener
                            // type 0 for the collapse.
                            view.animate()
                                    .translationY((if (dismissRight) containerSize + 450
                                    else -containerSize).toFloat())
                                    .alpha(0f)
                                    .setDuration(animationDuration)
                                    .setListener(SwipeAnimationEndListener(this, 0))
                        } else {
                            // cancel
                            view.animate()
                                    .translationY(0f)
                                    .alpha(1f)
                                    .setDuration(animationDuration)
                                    .setListener(null)
                        }
                        velocityTracker!!.recycle()
                        velocityTracker = null
                        translation = 0f
                        downRawPosition = 0f
                        swiping = false
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        if (velocityTracker == null) {
                            return false
                        }

                        view.animate()
                                .translationY(0f)
                                .alpha(1f)
                                .setDuration(animationDuration)
                                .setListener(null)
                        velocityTracker!!.recycle()
                        velocityTracker = null
                        translation = 0f
                        downRawPosition = 0f
                        swiping = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val deltaY = event.rawY - downRawPosition

                        // Upward drags are ignored, which leaves the view where the last downward
                        // move put it.
                        if (velocityTracker == null || translation < 0 || deltaY < 0) {
                            return false
                        }

                        // Fades using the translation from the previous move, before it is updated
                        // below: with containerSize 1600 and translation 1025, alpha becomes 1 -
                        // 1025 / 2050 = 0.5.
                        view.alpha = 1 - translation / (containerSize + 450)
                        velocityTracker!!.addMovement(event)
                        // Unlike mode 0, only a downward drag beyond the slop starts the swipe.
                        if (deltaY > touchSlop) {
                            swiping = true
                            view.parent.requestDisallowInterceptTouchEvent(true)

                            val cancelEvent = MotionEvent.obtain(event)
                            cancelEvent.action = MotionEvent.ACTION_CANCEL or
                                    (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                            view.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }

                        if (swiping) {
                            translation = deltaY
                            view.translationY = deltaY
                            return true
                        }

                    }
                }
                return false
            }
        }
    }
}
