/*
 * Supplies the trim tip, which always autoplays; its video is the trim.mp4 asset, opened through
 * an android_asset file URI that is built anew on each read.
 */
package app.tips

import android.net.Uri
import app.R

class TrimTip : TipFragment() {
    final override fun shouldAutoPlay(): Boolean {
        return true
    }
    final override val title: String
        get() = getString(R.string.tutorial_trim_title)
    final override val description: String
        get() = getString(R.string.tutorial_trim_description)
    final override val videoUri: Uri
        get() {
            val assetFilePath = "tips/trim.mp4"
            return Uri.parse("file:///android_asset/$assetFilePath")
        }
}
