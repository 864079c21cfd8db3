/*
 * Applies playlist screen state to a PlaylistDetailsBinding. Each PlaylistBindingAction holds a
 * binding and a type code, and invoke casts its argument to what that code expects before updating
 * the matching views. The codes cover the title, the playback controls, the repeat and shuffle
 * icons, the loading view, the BPM chart and its progress, and two snackbars. Any code above 10
 * shows the unsaved-changes snackbar. A mismatched argument type fails with a ClassCastException.
 */
package app.playlist3

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import qualarel.com.zumbacommons.audio.players.RepeatMode
import com.qualarel.zumba.extensions.setVisible
import app.ui.binding.PlaylistDetailsBinding
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.getSpeedSongValue
import com.google.android.material.snackbar.Snackbar
import com.qualarel.zumba.R

class PlaylistBindingAction(
    val binding: PlaylistDetailsBinding,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val playlist = value as Playlist
                binding.playlistDetailsName.setText(playlist.name)
            }
            1 -> binding.appBarLayout.setExpanded(true)
            2 -> {
                val enabled = value as Boolean
                binding.playlistDetailsRewind.isEnabled = enabled
                binding.playlistDetailsForward.isEnabled = enabled
            }
            3 -> {
                val view = binding.playlitsMainView
                // The error colour is applied both as the snackbar's background tint and as its
                // view's background colour, and the snackbar uses LENGTH_LONG.
                val color = ContextCompat.getColor(view.context, R.color.error_snackbar_background)
                val text = view.context.getText(R.string.playlist_update_error)
                val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(color)
                val snackbarView = snackbar.view
                snackbarView.setBackgroundColor(color)
                snackbar.show()
            }
            4 -> {
                val progress = value as Float
                binding.bpmChartProgress.setSegmentProgress(binding.bpmChartView.audioItemsCount, progress)
            }
            5 -> {
                val repeatButton = binding.playlistDetailsRepeat
                val repeatMode = value as RepeatMode
                // The when is an expression covering all three RepeatMode values, so adding a mode
                // will not compile until it is given an icon here.
                val drawableRes = when (repeatMode) {
                    RepeatMode.OFF -> R.drawable.repeat_off
                    RepeatMode.ALL -> R.drawable.repeat_all
                    RepeatMode.ONE -> R.drawable.repeat_one
                }
                repeatButton.setImageDrawable(AppCompatResources.getDrawable(repeatButton.context, drawableRes))
            }
            6 -> {
                val shuffleButton = binding.playlistDetailsShuffle
                val shuffleEnabled = value as Boolean
                val drawableRes = if (shuffleEnabled) R.drawable.shuffle_on else R.drawable.shuffle_off
                shuffleButton.setImageDrawable(AppCompatResources.getDrawable(shuffleButton.context, drawableRes))
            }
            // Visibility is set on the loading layout's root view, cast to FrameLayout. Code 7
            // shows it and code 8 hides it with GONE.
            7 -> (binding.playlistDetailsLoading.rootView as FrameLayout).visibility = View.VISIBLE
            8 -> (binding.playlistDetailsLoading.rootView as FrameLayout).visibility = View.GONE
            9 -> {
                val music = value as List<PlaylistItem>
                val chart = binding.bpmChartView
                // Only accessible tracks are charted; the chart spans from the slowest to the fastest track.
                val accessibleItems = music.filter { it.accessible }
                chart.items = ArrayList(accessibleItems)
                // -1 marks the offset as unset until the first accessible track replaces it.
                chart.bpmOffset = -1.0f
                var maxBpm = 1.0f
                for (item in accessibleItems) {
                    // Effective BPM is the speed factor times the base BPM, truncated to a whole
                    // number: speed 1.5 at 100 BPM gives 150.
                    val trackBpm = (item.getSpeedSongValue() * item.musicItem.bpm).toInt().toFloat()
                    if (trackBpm > maxBpm) {
                        maxBpm = trackBpm
                    }
                    val minBpm = chart.bpmOffset
                    if (minBpm == -1.0f || trackBpm < minBpm) {
                        chart.bpmOffset = trackBpm
                    }
                }
                // Tracks at 150 and 90 BPM give bpmOffset 90 and bpmRange 60. With no accessible
                // tracks, the offset stays -1 and the range is 2.
                chart.bpmRange = maxBpm - chart.bpmOffset
                chart.requestLayout()
                // Progress resets only when the whole list is empty, not when every track is
                // inaccessible.
                if (music.isEmpty()) {
                    binding.bpmChartProgress.setProgress(0)
                }
            }
            10 -> {
                val enabled = value as Boolean
                // Disabling hides repeat and shuffle but only disables play/stop, which stays
                // visible.
                binding.playlistDetailsRepeat.setVisible(enabled)
                binding.playlistDetailsShuffle.setVisible(enabled)
                binding.playlistDetailsPlayStop.isEnabled = enabled
            }
            else -> {
                // Every code above 10 shows this short unsaved-changes snackbar.
                val snackbar = Snackbar.make(binding.playlitsMainView, R.string.playlist_changes_not_saved, Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
        }
    }
}
