package app.category

import com.google.android.material.snackbar.Snackbar

/**
 * Closes the category container once its error snackbar is dismissed, whatever dismissed it, so
 * every shown load error ends the screen.
 */
class ErrorSnackbarCallback(
    private val fragment: CategoryContainerFragment,
    private val kind: Int
) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        fragment.navigateWrapperBack()
    }
}
