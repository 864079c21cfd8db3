/*
 * A route chooser fragment whose cancel handling simply defers to the base
 * MediaRouteChooserDialogFragment.
 */
package app.routedialog

import android.content.DialogInterface
import androidx.mediarouter.app.MediaRouteChooserDialogFragment

class RouteChooserDialog : MediaRouteChooserDialogFragment() {
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
}
