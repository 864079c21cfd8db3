/*
 * Applies one kind of update to the create-playlist dialog. Kind 0 takes a Boolean busy flag, kind
 * 1 a name to place in the input, and any other kind a Throwable shown in an error snackbar. The
 * input must match the kind, or the cast throws.
 */
package app.playlist.name

import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.utils.SnackbarHelper
import app.ui.binding.DialogCreatePlaylistBinding

class NameDialogUpdater(
    private val binding: DialogCreatePlaylistBinding,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                val it = o as Boolean
                binding.saveButton.isEnabled = !it
                binding.nameInput.isEnabled = !it
                // When busy is true, the save button and the input are disabled and the progress
                // frame is shown.
                UiHelpers.setVisibilityOrHide(binding.progressBinding.root, 2, it)
                return Unit
            }
            1 -> {
                val it = o as String
                binding.nameInput.setText(it)
                val nameInput = binding.nameInput
                // Puts the cursor after the text, for example at 5 for "Dance".
                nameInput.setSelection(nameInput.text.length)
                return Unit
            }
            else -> {
                val it = o as Throwable
                SnackbarHelper.errorSnackbar(binding.createDialogRootView, it).show()
                return Unit
            }
        }
    }
}
