package app.playback2

class PlaylistDialogCallback(
    private val dialog: PlaylistReadyDialog,
    private val mode: Int
) : (Any?) -> Unit {

    // mode 0 handles the "got it" click, any other mode the "don't show again" toggle
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // Any non-Boolean value fails the cast; ticking the box stores false, so the
                // dialog stops being shown.
                val checked = o as Boolean
                (dialog.presenter.preferences as app.preferences.UserPreferences2).shouldShowOneTouchVideoPlaylistReadyDialog = !checked
            }
        }
    }
}
