/*
 * Supplies the quick-actions tip: fixed title and description strings plus a bundled video asset,
 * with playback starting as soon as the view is created.
 */
package app.tips

import android.net.Uri
import app.R

class QuickActionsTip : TipFragment() {
    final override fun shouldAutoPlay(): Boolean {
        return true
    }
    final override val title: String
        get() = getString(R.string.tutorial_quick_actions_title)
    final override val description: String
        get() = getString(R.string.tutorial_quick_actions_description)
    final override val videoUri: Uri
        get() {
            val assetFilePath = "tips/quick_actions.mp4"
            return Uri.parse("file:///android_asset/$assetFilePath")
        }
}
