/*
 * Supplies the add-break tip's title, description and bundled video; it relies on TipFragment's
 * default shouldAutoPlay, which returns true only for this class.
 */
package app.tips

import android.net.Uri
import app.R

class AddBreakTip : TipFragment() {
    final override val title: String
        get() = getString(R.string.tutorial_add_break_title)
    final override val description: String
        get() = getString(R.string.tutorial_add_break_description)
    final override val videoUri: Uri
        get() {
            val assetFilePath = "tips/add_break.mp4"
            return Uri.parse("file:///android_asset/$assetFilePath")
        }
}
