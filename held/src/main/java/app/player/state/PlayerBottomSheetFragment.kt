package app.player.state

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ui3.UiViewHelpers as UiHelpers
import lc.e_2
import lc.f_2

open class PlayerBottomSheetFragment : f_2() {

    /**
     * Marked final so every subclass keeps this setup. C(3) is applied here and again on show
     * through DialogShowListener kind 0.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modalBottomSheet = e_2(requireContext(), theme)
        return modalBottomSheet.apply {
            if (a == null) {
                c()
            }
            app.ui3.H = true
            // The null check on a is repeated before each later step, following the same guard
            // used on show.
            if (a == null) {
                c()
            }
            app.ui3.C(3)
            setOnShowListener(DialogShowListener(this, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UiHelpers.injectFragment(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
