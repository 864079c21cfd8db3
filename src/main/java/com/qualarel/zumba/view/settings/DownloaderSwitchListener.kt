/*
 * Sends a click on the downloader setting either to the system overlay-permission screen or
 * straight to starting the service. The permission screen's result returns to the owning
 * fragment's onActivityResult, which starts the service itself.
 */
package com.qualarel.zumba.view.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

// Asks for the overlay permission first; with it granted, starts the preview downloader service.
internal class DownloaderSwitchListener(private val fragment: SettingsFragment, private val serviceIntent: Intent) : View.OnClickListener {

    override fun onClick(view: View) {
        // Below API 23 overlays need no runtime grant, so the check is skipped and the else branch
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(fragment.context)) {
            val uri = Uri.parse("package:" + fragment.activity!!.packageName)
            fragment.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri), CODE_DRAW_OVER_OTHER_APP_PERMISSION)

        } else {
            fragment.activity?.startService(serviceIntent)
            fragment.popFragment()
        }
    }

    companion object {
        /**
         * Must stay equal to the fragment's own constant of 101, or its onActivityResult will not
         * recognise this request.
         */
        private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 101
    }

}
