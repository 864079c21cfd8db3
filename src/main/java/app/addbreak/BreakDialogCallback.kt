/*
 * Handles the add-break dialog's clicks and results, chosen by the index it was built with. Branch
 * 0 handles cancel, 1 handles OK and starts a save, 2 handles success and 3 or above handles an
 * error. Every branch except OK dismisses the dialog.
 */
package app.addbreak

import com.qualarel.zumba.utils.ErrorHandler
import com.qualarel.zumba.extensions.showLongToast
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.PlaylistWithSongs

class BreakDialogCallback(inputDialog: AddBreakDialogFragment, inputIndex: Int) : (Any?) -> Any? {
    private val callbackIndex: Int = inputIndex
    private val dialog: AddBreakDialogFragment = inputDialog

    override operator fun invoke(p1: Any?): Any? {
        val fragment = dialog
        return when(callbackIndex) {
            0 -> {
                p1 as Unit
                fragment.dismissAllowingStateLoss()
                Unit
            }
            // Disables both buttons so a second save cannot be requested, then signals the
            // presenter.
            1 -> {
                p1 as Unit
                val binding = fragment.binding
                binding.addBreakPlaylistCancel.setEnabled(false);
                binding.addBreakPlaylistOk.setEnabled(false);
                fragment.presenter.playlistSubject.onNext(Unit)
                Unit
            }
            // Toasts only while the fragment still has a context, but dismisses either way.
            2 -> {
                p1 as PlaylistWithSongs
                (fragment.getContext())?.let {
                    it.showLongToast(R.string.add_break_success)
                }
                fragment.dismissAllowingStateLoss()
                Unit
            }
            else -> {
                // Turns the Throwable into a readable message using the fragment's resources.
                p1 as Throwable
                (fragment.getContext())?.let {
                    it.showLongToast(ErrorHandler.getErrorMessage(p1, fragment.getResources()))
                }
                fragment.dismissAllowingStateLoss()
                Unit
            }
        }
    }
}
