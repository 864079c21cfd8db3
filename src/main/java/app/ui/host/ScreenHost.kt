package app.ui.host

/**
 * A screen shown by a fragment of the navigation activity. isAnimated is false when the screen
 * plays its own enter and exit animation, so the host adds no transition of its own.
 */
interface ScreenHost {
    val isAnimated: Boolean
}
