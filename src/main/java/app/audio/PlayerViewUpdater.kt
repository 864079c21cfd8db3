/*
 * Function object that writes one observed player value into the view of binding that mode
 * selects. Modes 0 to 13 each target a fixed view, and any other mode toggles the exclusive icon.
 * Each branch casts value to the String, Boolean, Int or RepeatMode it needs, so a value of the
 * wrong type throws ClassCastException. Every branch returns Unit except mode 7, which ignores
 * value and returns the download button's current enabled flag.
 */
package app.audio

import androidx.appcompat.content.res.AppCompatResources
import app.common.AppUtils
import com.qualarel.zumba.R
import qualarel.com.zumbacommons.audio.players.RepeatMode
import databinding.AudioPlayerBinding
import app.ui3.UiViewHelpers as UiHelpers

/**
 * Pushes one observed player value into the player screen views; [mode] selects which one.
 */
class PlayerViewUpdater(
    val binding: AudioPlayerBinding,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val views = binding
        return when (mode) {
            0 -> {
                views.playlistNameTextView.text = value as String?
                Unit
            }
            1 -> {
                views.durationTextView.text = value as String?
                Unit
            }
            2 -> {
                views.titleTextView2.text = value as String?
                Unit
            }
            3 -> {
                val playing = value as Boolean
                val playPause = views.playerPlay
                // Mode 3 sets a static drawable: true shows the playing drawable and false the
                // paused one.
                val drawableRes = if (playing) R.drawable.play_pause_playing else R.drawable.play_pause_paused
                playPause.setImageDrawable(AppCompatResources.getDrawable(playPause.context, drawableRes))
                Unit
            }
            4 -> {
                val playing = value as Boolean
                val playPause = views.playerPlay
                // Mode 4 shows the same two states with animated drawables, then resets the
                // button's animation through AppUtils.
                val drawableRes = if (playing) R.drawable.play_pause_playing_animated else R.drawable.play_pause_paused_animated
                playPause.setImageDrawable(AppCompatResources.getDrawable(playPause.context, drawableRes))
                AppUtils.resetAnimation(playPause)
                Unit
            }
            5 -> {
                val visible = value as Boolean
                // The playlist name and its playing-from label are shown or hidden together.
                UiHelpers.setVisibilityOrHide(views.playlistNameTextView, 2, visible)
                UiHelpers.setVisibilityOrHide(views.playingFromTextView, 2, visible)
                Unit
            }
            6 -> {
                val progress = value as Int
                // The seek bar takes a Float, so an Int progress of 42 becomes 42.0f.
                views.playerProgress.setProgress(progress.toFloat())
                Unit
            }
            // Reads the state only; nothing is changed.
            7 -> views.downloadImageView.isEnabled
            8 -> {
                val enabled = value as Boolean
                val button = views.downloadImageView
                button.isEnabled = enabled
                // Example: false gives alpha 0.3 and leaves the button disabled and not clickable;
                // true restores full opacity and clicks.
                button.alpha = if (enabled) 1.0f else 0.3f
                button.isClickable = enabled
                Unit
            }
            9 -> {
                val visible = value as Boolean
                UiHelpers.setVisibilityOrHide(views.spicyImageView, 2, visible)
                Unit
            }
            10 -> {
                val repeatMode = value as RepeatMode
                val repeatButton = views.repeatImageView
                // As an expression, this when must cover every RepeatMode, so a new constant needs
                // a drawable here.
                val drawableRes = when (repeatMode) {
                    RepeatMode.OFF -> R.drawable.repeat_off
                    RepeatMode.ALL -> R.drawable.repeat_all
                    RepeatMode.ONE -> R.drawable.repeat_one
                }
                repeatButton.setImageDrawable(AppCompatResources.getDrawable(repeatButton.context, drawableRes))
                Unit
            }
            11 -> {
                val visible = value as Boolean
                UiHelpers.setVisibilityOrHide(views.preReleaseImageView, 2, visible)
                Unit
            }
            12 -> {
                views.bottomBarBinding.bottomBarText.text = value as String?
                // Selected state lets the title scroll as a marquee
                views.bottomBarBinding.bottomBarText.isSelected = true
                Unit
            }
            13 -> {
                views.positionTextView.text = value as String?
                Unit
            }
            else -> {
                val visible = value as Boolean
                // Every mode below 0 or above 13 lands here.
                UiHelpers.setVisibilityOrHide(views.exclusiveImageView, 2, visible)
                Unit
            }
        }
    }
}
