package app.ui

import com.qualarel.zumba.databinding.DialogAddBreakBinding

/**
 * Kind 23: the add-break dialog's buttons follow the save state: disabled while a save runs,
 * enabled again once it answers or fails.
 */
class ViewStateUpdater(val binding: DialogAddBreakBinding, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val enabled = value as Boolean
        binding.addBreakPlaylistOk.isEnabled = enabled
        binding.addBreakPlaylistCancel.isEnabled = enabled
        return Unit
    }
}
