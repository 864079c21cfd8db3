package app.ui.screen

/**
 * A compose screen that tells its host which of the host's bars stay shown over it.
 */
interface ComposeScreen {
    /** Whether the bottom navigation bar stays shown over this screen. */
    fun showsBottomBar(): Boolean

    /** Whether the toolbar stays shown over this screen. */
    fun showsToolbar(): Boolean
}
