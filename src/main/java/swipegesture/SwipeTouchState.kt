package swipegesture

/** The screen x (px) where a swipe began and where the finger is now. */
class SwipeTouchState(startX: Int, currentX: Int) {
    var startX: Float = startX.toFloat()
    var currentX: Float = currentX.toFloat()
}
