/*
 * Supplies the offline tip, which always autoplays and picks one of two descriptions from its
 * arguments.
 */
package app.tips

import android.net.Uri
import app.R

class OfflineTip : TipFragment() {
    final override fun shouldAutoPlay(): Boolean {
        return true
    }
    final override val title: String
        get() = getString(R.string.tutorial_offline_title)
    final override val description: String
        get() = if (requireArguments().getBoolean("is_from_whats_new")) {
            getString(R.string.tutorial_offline_description_whats_new)
        } else {
            getString(R.string.tutorial_offline_description)
        }
    final override val videoUri: Uri
        get() {
            val assetFilePath = "tips/offline.mp4"
            return Uri.parse("file:///android_asset/$assetFilePath")
        }
}
