/*
 * Lets a caller learn when the user dismisses the media route chooser dialog by cancelling it.
 */
package com.qualarel.zumba.cast

import android.content.DialogInterface
import androidx.mediarouter.app.MediaRouteChooserDialogFragment

class CancelAwareMediaRouteChooserDialogFragment : MediaRouteChooserDialogFragment() {

    private var onCancelListener: DialogInterface.OnCancelListener? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after the base class has handled the cancel; a null listener means cancels are
        // ignored.
        onCancelListener?.onCancel(dialog)
    }

    fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?) {
        this.onCancelListener = onCancelListener
    }

}
