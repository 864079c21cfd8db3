/*
 * Handles the outcome of a playlist removal for the dialog. Kind 0 is success: it toasts, notifies
 * the activity if it implements OnRemoveDialogDismissListener, otherwise the parent fragment if
 * that does, and dismisses; any other kind toasts a message built from the error and dismisses.
 */
package app.playlist.remove

import com.qualarel.zumba.extensions.showLongToast
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.ErrorHandler

class RemovePlaylistResultHandler(private val fragment: RemovePlaylistDialog, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(it: Any?): Unit {
        when (kind) {
            0 -> {
                val context = fragment.context
                context.showLongToast(R.string.toast_playlist_removed)

                if (fragment.activity is RemovePlaylistDialog.OnRemoveDialogDismissListener) {
                    (fragment.activity as RemovePlaylistDialog.OnRemoveDialogDismissListener).onRemoveDialogDismissed()
                }
                else if (fragment.parentFragment is RemovePlaylistDialog.OnRemoveDialogDismissListener) {
                    (fragment.parentFragment as RemovePlaylistDialog.OnRemoveDialogDismissListener).onRemoveDialogDismissed()
                }
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // The value must be a Throwable here, or the cast throws ClassCastException.
                fragment.context.showLongToast(ErrorHandler.getErrorMessage(it as Throwable, fragment.resources))
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
