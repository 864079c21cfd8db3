package audiotracks

import android.net.Uri
import app.audio.playback.TrackWithUri
import com.meldetor.player.audio.model.AudioTrack

/** Maps a value resolved for [track]; [kind] 2 pairs the track with its resolved Uri. */
class TrackMapper(private val track: AudioTrack, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> TrackWithUri(track, value as Uri)
        else -> throw IllegalArgumentException("Unknown TrackMapper kind $kind")
    }
}
