/*
 * Supplies the reorder tip, which autoplays from onViewCreated and also sets playWhenReady again
 * in onResume, so a paused video plays again each time the fragment resumes.
 */
package app.tips

import android.net.Uri
import app.R
import androidx.media3.exoplayer.ExoPlayer

class ReorderTip : TipFragment() {
    final override fun shouldAutoPlay(): Boolean {
        return true
    }
    final override val title: String
        get() = getString(R.string.tutorial_reorder_title)
    final override val description: String
        get() = getString(R.string.tutorial_reorder_description)
    final override val videoUri: Uri
        get() {
            val assetFilePath = "tips/reorder.mp4"
            return Uri.parse("file:///android_asset/$assetFilePath")
        }

    final override fun onResume() {
        super.onResume()
        (player as ExoPlayer).playWhenReady = true
    }
}
