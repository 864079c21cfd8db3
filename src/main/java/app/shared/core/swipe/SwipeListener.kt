package app.shared.core.swipe

/** Told of a horizontal swipe when the finger lifts (com.qualarel.zumba.widget.SwipeFrameLayout, SwipeLinearLayout). */
interface SwipeListener {
    fun onSwipeLeft()
    fun onSwipeRight()
}
