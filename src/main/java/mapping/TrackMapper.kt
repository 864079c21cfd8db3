package mapping

import com.meldetor.player.audio.model.AudioTrack
import media.Playable

object TrackMapper {
    /** The media the track plays, with its full (untrimmed) duration. */
    @JvmStatic
    fun map(track: AudioTrack): Playable = track.mediaItem
}
