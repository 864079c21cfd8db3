/*
 * Two function objects tied to one PlaylistItemModel: one tests whether an optional audio track is
 * the model's playlist item, and the other returns that item as updateVolumeOption gives it for a
 * new volume.
 */
package audioplayer

import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.updateVolumeOption
import com.meldetor.player.audio.model.AudioTrack
import app.either.BreakTimeValue
import app.either.BreakTimeOption as Option

class PlaylistItemMatcher constructor(
    private val model: PlaylistItemModel,
) : (Option<AudioTrack>) -> Boolean {
    override fun invoke(audioTrack: Option<AudioTrack>): Boolean {
        // Any Option other than a BreakTimeValue gives false; otherwise only the ids are compared,
        // not the whole track.
        return audioTrack is BreakTimeValue && audioTrack.value.id == model.playlistItem.id
    }
}

class PlaylistItemVolumeUpdater constructor(
    private val model: PlaylistItemModel,
) : (Int) -> PlaylistItem {
    override fun invoke(newVolume: Int): PlaylistItem {
        return model.playlistItem.updateVolumeOption(newVolume)
    }
}
