package app.ui.host

/**
 * A screen that hosts Compose content; the host activity hides its bars for a full-screen one.
 */
interface ComposeHost {
    fun isFullScreen(): Boolean
}
