/*
 * Updates the category header from playback state, with the action code choosing the target: the
 * repeat icon, the shuffle icon, the play/pause icon with or without a click animation, or one
 * segment of bpmChartProgress. Each branch casts the incoming value to the type it expects and
 * throws ClassCastException for anything else.
 */
package app.music.category

import androidx.appcompat.widget.AppCompatImageView
import app.common.AppUtils
import com.qualarel.zumba.R
import qualarel.com.zumbacommons.audio.players.RepeatMode
import com.qualarel.zumba.databinding.FragmentMusicCategoryDetailsBinding

class HeaderDetailsObserver(
    private val binding: FragmentMusicCategoryDetailsBinding,
    private val action: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (action) {
            0 -> {
                val repeatMode = value as RepeatMode
                val repeatButton = binding.headerControls.headerDetailsRepeat as AppCompatImageView
                // Because this when is used as an expression, it must cover every RepeatMode, so a
                // new mode won't compile until it has an icon here.
                val icon = when (repeatMode) {
                    RepeatMode.OFF -> R.drawable.repeat_off
                    RepeatMode.ALL -> R.drawable.repeat_all
                    RepeatMode.ONE -> R.drawable.repeat_one
                }
                repeatButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(repeatButton.context, icon))
            }
            1 -> {
                val shuffle = value as Boolean
                val shuffleButton = binding.headerControls.headerDetailsShuffle as AppCompatImageView
                val icon = if (shuffle) R.drawable.shuffle_on else R.drawable.shuffle_off
                shuffleButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(shuffleButton.context, icon))
            }
            2 -> {
                val playing = value as Boolean
                val playPause = binding.headerControls.headerDetailsPlayPause as AppCompatImageView
                val icon = if (playing) R.drawable.play_pause_playing else R.drawable.play_pause_paused
                playPause.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(playPause.context, icon))
            }
            3 -> {
                val playing = value as Boolean
                val playPause = binding.headerControls.headerDetailsPlayPause as AppCompatImageView
                // Unlike code 2, this branch uses the animated drawables and also plays the click
                // animation on the button.
                val icon = if (playing) R.drawable.play_pause_playing_animated else R.drawable.play_pause_paused_animated
                playPause.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(playPause.context, icon))
                AppUtils.animateClick(playPause)
            }
            else -> {
                // The pair is read as (progress, segment) but passed on as (segment, progress):
                // Pair(0.5f, 2) calls setSegmentProgress(2, 0.5f). Either part may be any Number
                // type.
                val pair = value as Pair<*, *>
                val floatValue = (pair.first as Number).toFloat()
                val intValue = (pair.second as Number).toInt()
                binding.bpmChartProgress.setSegmentProgress(intValue, floatValue)
            }
        }
    }
}
