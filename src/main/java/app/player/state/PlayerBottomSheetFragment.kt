package app.player.state

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ui3.UiViewHelpers as UiHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class PlayerBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Marked final so every subclass keeps this setup. The expanded state is applied here and again on show
     * through DialogShowListener kind 0.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modalBottomSheet = BottomSheetDialog(requireContext(), theme)
        return modalBottomSheet.apply {
            behavior.skipCollapsed = true
            // The null check on a is repeated before each later step, following the same guard
            // used on show.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setOnShowListener(DialogShowListener(this, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UiHelpers.injectFragment(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
