package app.player.state

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lc.e_2

class DialogShowListener(private val dialog: e_2, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                dialog.apply {
                    // c() runs first whenever a is null, so C(3) never runs before that setup.
                    if (a == null) {
                        c()
                    }
                    app.ui3.C(3)
                }
            }
            else -> {
                (dialog.window?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
                    // If the design_bottom_sheet view is missing or not a FrameLayout, this kind
                    // does nothing.
                    BottomSheetBehavior.w(it).C(3)
                }
            }
        }
    }
}
