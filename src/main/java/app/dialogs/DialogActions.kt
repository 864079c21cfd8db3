package app.dialogs

import app.addbreak.AddBreakDialogFragment
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.showLongToast

/**
 * Kind 5: a save tap with no break picked: a toast asks for a break length and the buttons the
 * tap disabled are enabled again (nothing dismisses the dialog here).
 */
class DialogActions(val dialog: AddBreakDialogFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        dialog.context.showLongToast(R.string.song_break_not_chosen)
        dialog.binding.addBreakPlaylistOk.isEnabled = true
        dialog.binding.addBreakPlaylistCancel.isEnabled = true
        return Unit
    }
}
