/*
 * Performs the per-value mappings for PlaylistTempoModel's streams, with one branch per actionId.
 * The branches produce the percent label for a slider position, the playlist with the item's speed
 * option replaced, the model's playlist stream, and the tempo-scaled duration text. Each branch
 * casts arg to the type its stream carries, so a wrong pairing of id and stream throws
 * ClassCastException.
 */
package app.tempo

import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import app.network.ViewUtils
import app.either.ObservableExtensions
import ranges.FloatRange
import logging.DebugLog
import com.qualarel.zumba.utils.DateTimeUtils as DurationFormatter
import java.util.Locale

// Mapper shared by the model's streams; actionId selects which mapping runs.
class TempoAction(
    val viewModel: PlaylistTempoModel,
    val actionId: Int
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        when (actionId) {
            2 -> {
                val progress = arg as Int
                val speedPercent = ViewUtils.remapFloat(
                    progress.toFloat(),
                    FloatRange(0.0f, 20.0f),
                    FloatRange(-10.0f, 10.0f)
                )
                // The sign is always printed and no decimals are kept, so 5.0 becomes +5% and -3.0
                // becomes -3%.
                return "%+.0f%%".format(speedPercent)
            }
            1 -> {
                val (progress, playlist) = arg as Pair<Int, Playlist>
                val speed = PlaylistTempoModel.progressToTempo(progress)
                // Locale.US keeps a dot as the decimal separator, so tempo 1.05 is stored as 1.05
                // whatever the device locale.
                val speedOption = PlaylistSongOption(
                    "Speed",
                    0,
                    "%.2f".format(Locale.US, speed)
                )
                val currentOptions = viewModel.playlistItem.options
                val newOptions = if (currentOptions == null) {
                    listOf(speedOption)
                } else {
                    // Options that isSpeed matches are dropped and the new speed option is
                    // appended last. When the item has no options, the list holds only this one.
                    currentOptions.filterNot(PlaylistSongOption::isSpeed) + speedOption
                }
                DebugLog.log("Tempo", " -> set new options $newOptions")
                return playlist.updatePlaylistSong(
                    viewModel.playlistItem,
                    PlaylistItem.withUpdatedOptions(viewModel.playlistItem, newOptions)
                )
            }
            // Ignores arg and returns the model's shared playlist stream for the confirm's
            // switchMap.
            0 -> return viewModel.playlist
            else -> {
                val progress = arg as Int
                // A higher tempo shortens the shown time. For example, trimmedDuration 200 at
                // tempo 1.1 gives about 181.8, which toInt truncates to 181.
                val duration = viewModel.playlistItem.trimmedDuration / PlaylistTempoModel.progressToTempo(progress)
                return DurationFormatter.getTrackTime(duration.toInt())
            }
        }
    }
}
