/*
 * Turns a pair of audio track and Boolean flag into an observable response that pairs the track
 * with a playable Uri. For LocalMusic items, a TaskCallable runs against the player's media
 * server, is wrapped in an Observable and is converted to a response. Any other item is resolved
 * as a stream by the exo source factory, with the flag passed on. CastPlayer calls this inside a
 * switchMap, so a newer event drops the previous resolution.
 */
package app.cast2

import android.net.Uri
import interop.toV1Observable
import io.reactivex.rxjava3.core.Observable
import app.audio.playback.TrackWithUri
import app.player.TaskCallable
import qualarel.com.zumbacommons.extensions.mapSuccess
import app.audio.playback.toResponseOrError
import com.qualarel.zumba.api.model.LocalMusic
import com.meldetor.player.audio.model.AudioTrack
import kotlin.Pair
import io.reactivex.rxjava3.core.BackpressureStrategy

class CastPlaybackHandler(private val player: CastPlayer) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        // The cast only checks for a Pair, so a wrong element type shows up as a
        // ClassCastException when first or second is read.
        @Suppress("UNCHECKED_CAST")
        val event = it as Pair<AudioTrack, Boolean>
        val track = event.first
        val popLast = event.second
        return with(player) {
            val mediaItem = track.mediaItem
            // Local files are resolved from the device, everything else through the remote source
            val response = if (mediaItem is LocalMusic) {
                val source = Observable.fromCallable(TaskCallable(1, uriProvider.mediaServer, mediaItem) as java.util.concurrent.Callable<Any>)
                toV1Observable(source, BackpressureStrategy.BUFFER).toResponseOrError()
            } else {
                uriProvider.exoProvider.resolveStream(track, true, popLast)
            }
            // Each resolved value becomes a TrackWithUri; the cast throws if the value is not a
            // Uri.
            response.mapSuccess { uri -> TrackWithUri(track, uri as Uri) }
        }
    }
}
