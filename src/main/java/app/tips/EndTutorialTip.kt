/*
 * Supplies the closing tutorial tip, which TipFragment shows in the full-size container and plays
 * once without repeating.
 */
package app.tips

import android.net.Uri
import app.R
import androidx.media3.exoplayer.ExoPlayer

class EndTutorialTip : TipFragment() {
    final override val title: String
        get() = getString(R.string.tutorial_end_tip_title)
    final override val description: String
        get() = getString(R.string.tutorial_end_tip_description)
    final override val videoUri: Uri
        get() {
            val assetFilePath = "tips/end_tutorial.mp4"
            return Uri.parse("file:///android_asset/$assetFilePath")
        }

    final override fun onResume() {
        // shouldAutoPlay is not overridden here, so onViewCreated sets playWhenReady to false;
        // this line is what starts playback, on every resume.
        super.onResume()
        (player as ExoPlayer).playWhenReady = true
    }
}
