/*
 * Expands a BottomSheetDialog as soon as it is shown, and kind selects how: 0 uses the dialog's
 * own behavior, and any other value looks up the Material sheet container in the window.
 */
package app.player.state

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowListener(private val dialog: BottomSheetDialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                dialog.apply {
                    // The behavior getter sets up the sheet container first, so the state is never set before that setup.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else -> {
                (dialog.window?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
