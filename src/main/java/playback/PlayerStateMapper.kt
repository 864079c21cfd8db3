package playback

import androidx.media3.common.Player
import app.cast.listener.PlaybackController
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import logging.DebugLog
import rx.Observable

/**
 * The state streams of one video player (PlayerStateStreams switches them to the current [PlaybackController]) and the
 * two steps VideoPlaybackBindings applies to the playing flag. Kinds, as their readers use them:
 * 13 logs the playing flag; 14 maps it to "paused"; 15 playing (Boolean); 16 ready; 17 idle (stopped); 18 playback
 * positions in ms (VideoPlayerController seeks back 10 s from it); 19 player errors (VideoPlayerPresenter logs them and
 * pauses); 20 track ended (VideoPlayerController's fully-finished events); 21 the position at each playback-state change
 * (the presenter reads it as the position, starting with 0); 22 loading started; 23 loading finished; 24 whether the
 * player is a cast player; 25 track (quality) changes.
 */
class PlayerStateMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        13 -> DebugLog.log("VideoPlayer", "isPlaying $value")
        14 -> !(value as Boolean)
        else -> (value as? PlaybackController)?.let { streamOf(it) } ?: Observable.empty<Any>()
    }

    private fun streamOf(controller: PlaybackController): Observable<*> {
        val events = controller.playerEvents
        val states = v1(events.mergedEvents).filter { it is Int }.map { it as Int }
        return when (kind) {
            15 -> v1(events.mediaPlaying).map { it as Boolean }
            16 -> states.filter { it == Player.STATE_READY }.map { }
            17 -> states.filter { it == Player.STATE_IDLE }.map { }
            18 -> v1(events.playbackPositions)
            19 -> v1(events.errors)
            20 -> states.filter { it == Player.STATE_ENDED }.map { }
            21 -> states.map { controller.player.currentPosition }
            22 -> v1(events.isLoading).filter { it == true }
            23 -> v1(events.isLoading).filter { it == false }
            24 -> Observable.just(controller.playerType == 0)
            25 -> v1(events.tracksEvents)
            else -> throw IllegalArgumentException("PlayerStateMapper kind $kind")
        }
    }

    private fun <T : Any> v1(source: io.reactivex.rxjava3.core.Observable<T>): Observable<T> =
        toV1Observable(source, BackpressureStrategy.LATEST)
}
