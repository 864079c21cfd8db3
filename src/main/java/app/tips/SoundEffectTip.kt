/*
 * Supplies the sound-effect tip, whose initial autoplay depends on an argument but which sets
 * playWhenReady to true on every resume.
 */
package app.tips

import android.net.Uri
import app.R
import androidx.media3.exoplayer.ExoPlayer

class SoundEffectTip : TipFragment() {
    final override fun shouldAutoPlay(): Boolean {
        // Read in onViewCreated; a missing extra_start_video key gives false, and onResume, which
        // runs afterwards, sets playWhenReady to true regardless.
        return requireArguments().getBoolean("extra_start_video")
    }
    final override val title: String
        get() = getString(R.string.tutorial_sound_effect_title)
    final override val description: String
        get() = getString(R.string.tutorial_sound_effect_description)
    final override val videoUri: Uri
        get() {
            val assetFilePath = "tips/sound_effect.mp4"
            return Uri.parse("file:///android_asset/$assetFilePath")
        }

    final override fun onResume() {
        super.onResume()
        (player as ExoPlayer).playWhenReady = true
    }
}
