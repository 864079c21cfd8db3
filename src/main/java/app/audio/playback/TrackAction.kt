/*
 * Runs the callbacks of AudioTrackPlayer's Rx chains, and kind picks which one runs. They log a
 * load, load a TrackWithUri into ExoPlayer, build PlayerException values, and select or react to
 * HTTP 403 errors. Each instance is wrapped in CallbackAdapter or ActionAdapter, which call invoke
 * with the stream element.
 */
package app.audio.playback

import android.net.Uri
import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import com.meldetor.player.audio.model.AudioTrack
import common.CrashlyticsLogger
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.functions.Func1

/** Callbacks of [AudioTrackPlayer]'s streams; [kind] selects which one this instance runs. */
class TrackAction(val player: AudioTrackPlayer, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Expects a Pair whose first element is the AudioTrack; only its mediaId is logged.
            val (track) = value as Pair<*, *>
            track as AudioTrack
            (player.logger as CrashlyticsLogger).logCrashlytics("MyExoPlayer: loadTrack ${track.mediaItem.mediaId}")
        }
        1 -> {
            value as Throwable
            AudioTrackPlayer.isForbidden(value).not()
        }
        // Any exception while building or preparing the source goes to durationSubject as a
        // PlayerException rather than escaping into the subscription.
        2 -> {
            val (track, uri) = value as TrackWithUri
            try {
                val mediaSource = player.mediaCreator.buildMediaSource(uri, player.context, track)
                player.exoPlayer.setMediaSource(mediaSource)
                player.exoPlayer.prepare()
                player.setSpeed(track.speed)
                player.applySoundEffects(track)
            } catch (throwable: Exception) {
                val id = player.currentTrack?.id ?: "no track"
                val mediaId = player.currentTrack?.mediaItem?.mediaId ?: "no track"
                val playerException = PlayerException.withSongUri(throwable, id, uri.toString(), mediaId, false)
                player.durationSubject.onNext(playerException)
            }
        }
        3 -> {
            value as Pair<*, *>
            // Kind 3 and the else branch both ignore the Pair. Each returns a one-shot stream of
            // the next 403 error, and kind 3 also requires a current track.
            toV1Observable(player.playerEvents.errors, BackpressureStrategy.BUFFER).filter { TrackAction(player, 7)(it) as Boolean }.take(1)
        }
        4 -> {
            val (first, second) = value as Pair<*, *>
            first as Throwable?
            second as Uri?
            val id = player.currentTrack?.id ?: "no track"
            val mediaId = player.currentTrack?.mediaItem?.mediaId ?: "no track"
            // A null Throwable becomes a bare Throwable, and a null Uri becomes the string "null".
            PlayerException.withSongUri(first ?: Throwable(), id, second.toString(), mediaId)
        }
        5 -> {
            value as Throwable
            // Throws if there is no current track; kind 7 checks for one when it filters the
            // error.
            val track = player.currentTrack!!
            player.setCurrentTrack(track)
            player.pausePlayback()
            player.positionSubject.onNext(Pair(track, true))
        }
        6 -> {
            value as Throwable
            AudioTrackPlayer.isForbidden(value)
        }
        7 -> {
            value as Throwable
            AudioTrackPlayer.isForbidden(value) && player.currentTrack != null
        }
        else -> {
            value as Pair<*, *>
            toV1Observable(player.playerEvents.errors, BackpressureStrategy.BUFFER).filter(CallbackAdapter(TrackAction(player, 6), 6) as Func1<Any?, Boolean>).take(1)
        }
    }
}
