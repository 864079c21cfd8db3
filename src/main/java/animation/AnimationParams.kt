package animation

/**
 * Shared between a playlist screen and the edit screens it opens (trim, tempo, volume, sound
 * effects): the playlist screen records the on-screen top of the tapped cell, and the edit screen
 * places its screenshot there before it animates in.
 */
class AnimationParams {

    /** Top of the tapped cell, in pixels from the top of the screen. */
    var translationY: Float = 0f

    /** Same value as [translationY], as the integer read from View.getLocationOnScreen. */
    var startY: Int
        get() = translationY.toInt()
        set(value) {
            translationY = value.toFloat()
        }
}
