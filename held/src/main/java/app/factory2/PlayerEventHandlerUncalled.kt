/*
 * Turns one callback into many player actions: id, fixed at construction, picks a branch, and
 * value is cast to whatever that branch expects, so a value of the wrong type throws
 * ClassCastException. Each branch acts on the VideoPlayerController: choosing and preparing a
 * player, pausing, seeking, changing speed, stepping through currentVideoTracks, and handling the
 * end of a track, including a cast hand-off. retryCount is shared state: the last branch writes it
 * as the current track index, and branches 4, 14 and 20 read it. Most branches return Unit, but 17
 * returns a Boolean and the last branch returns a track/flag pair.
 */
package app.factory2

import app.playlist2.CallbackAdapter
import cast.CastConnected
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.google.android.gms.common.internal.C_2
import app.apprate.DispatchFunction
import app.main.AsyncLoader
import logging.DebugLog
import app.video.VideoTrack
import app.player.state.WidgetEventSubscribe
import kotlin.math.max
import kotlin.math.min
import rx.Observable
import rx.subjects.BehaviorSubject
import androidx.mediarouter.media.MediaRouter
import androidx.media3.common.PlaybackParameters

class PlayerEventHandler(
    val player: VideoPlayerController,
    val id: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                val (track, restorePosition) = value as Pair<VideoTrack, Boolean>

                val manager = player.playersManager
                var oldPlayer = manager.getPreferredPlayer()
                // Fall back to the lazily created player when the preferred one is not usable
                if (oldPlayer == null || !(oldPlayer.playerDelegate as androidx.media3.cast.CastPlayer).isCastSessionAvailable()) {
                    oldPlayer = manager.lazyState
                }
                // lazyState must be non-null whenever the fallback is taken. Otherwise the !!
                // throws NullPointerException before preparePlayer runs.
                manager.preparePlayer(track, oldPlayer!!, restorePosition)
                Unit
            }

            1 ->
                player.controller.pause()

            2 -> {
                val queue = value as VideoPlayerQueue
                Observable.unsafeCreate(WidgetEventSubscribe(AsyncLoader(player, 1), 4))
                    .k(CallbackAdapter(DispatchFunction(queue, 19), 12))
            }

            3 -> {
                player.queueHolder.c(value as VideoPlayerQueue)
                Unit
            }

            4 -> {
                // When value is above 5_000, or the index is 0 or below, the current track
                // restarts from 0. Otherwise the previous index is prepared. E.g. value 3_000 with
                // retryCount 2 prepares index 1, while value 6_000 with the same index seeks to 0.
                if (value as Long > 5_000 || player.retryCount <= 0) {
                    player.controller.seekTo(0)
                } else {
                    DebugLog.debug("VideoPlayer", "play previous")
                    player.prepareVideoAt(
                        max(0, player.retryCount - 1),
                        false
                    )
                }
                Unit
            }

            5 -> {
                val position = value as Long?
                player.playersManager.getCurrentPlayer()
                    ?.player?.seekTo(position!!)
                Unit
            }

            6 ->
                player.controller.pause()

            7 -> {
                val speed = value as Float?
                player.playersManager.getCurrentPlayer()?.let { current ->
                    val newSpeed = speed!!
                    // playerType 0 leaves the speed untouched. For other types, a new
                    // PlaybackParameters is built only when newSpeed differs from field a of h(),
                    // and field b is carried over as the second (pitch) argument. As in branch 5,
                    // speed!! is evaluated only when a current player exists.
                    when (current.playerType) {
                        0 -> {}
                        else -> {
                            val parameters = current.player.h()
                            if (parameters.a != newSpeed) {
                                current.player.i(PlaybackParameters(newSpeed, parameters.b))
                            }
                        }
                    }
                }
                Unit
            }

            8 -> {
                // Steps back by SEEK_STEP_MS, clamped at 0, so a value smaller than SEEK_STEP_MS
                // lands at 0 rather than at a negative position.
                player.controller.seekTo(
                    max(
                        0L,
                        value as Long - VideoPlayerController.SEEK_STEP_MS,
                    ),
                )
                Unit
            }

            9 -> {
                // Branches 9 and 10 pause audio before calling V, but 11 does not. Branch 9 passes
                // V the negation of what q() returns, 10 always passes true and 11 always passes
                // false.
                player.audioController.pause()

                player.playersManager.getCurrentPlayer()?.let { current ->
                    current.player.V(
                        !current.player.q()
                    )
                }
                Unit
            }

            10 -> {
                player.audioController.pause()

                player.playersManager.getCurrentPlayer()?.let { current ->
                    current.player.V(
                        true
                    )
                }
                Unit
            }

            11 -> {
                player.playersManager.getCurrentPlayer()?.let { current ->
                    current.player.V(
                        false
                    )
                }
                Unit
            }

            12 -> {
                player.playersManager.getCurrentPlayer()?.let { current ->
                    current.player.stop()
                    // stop() runs before r() on the same current player. Nothing happens when
                    // there is no current player.
                    current.player.r()
                }
                Unit
            }

            13 -> {
                (player.trackSelector.stateSubject as BehaviorSubject<Boolean>)
                    .c(
                        true
                    )
                Unit
            }

            14 -> {
                // Advances the index by one, clamped to the last track. With 5 tracks, index 2
                // goes to 3 and index 4 stays at 4. An empty list makes the upper bound -1.
                player.prepareVideoAt(
                    min(
                        player.retryCount + 1,
                        player.currentVideoTracks().size - 1
                    ),
                    false
                )
                Unit
            }

            15 -> {
                (player.trackSelector.stateSubject as BehaviorSubject<Boolean>)
                    .c(
                        false
                    )
                Unit
            }

            16 -> {
                player.logDebug("trackChangedAndReadyToPlay")
                player.controller.play()
                Unit
            }

            // Returns a Boolean, not Unit: true only when queueHolder.a is set and a current
            // player exists.
            17 ->
                player.queueHolder.a != null
                        &&
                        player.playersManager.getCurrentPlayer() != null

            18 -> {
                player.nextSubject.c(Any())
                Unit
            }

            19 -> {
                val queue =
                    value as VideoPlayerQueue

                player.logDebug(
                    "Bind new media $value"
                )

                // indexOfFirst yields -1 when no track matches initialTrackId, and
                // coerceAtLeast(0) then starts playback at index 0. The true flag passed here
                // differs from branches 4 and 14, which pass false.
                val index =
                    queue.videoTracks
                        .indexOfFirst {
                            it.trackId ==
                                    queue.initialTrackId
                        }

                player.prepareVideoAt(
                    index.coerceAtLeast(0),
                    true
                )
                Unit
            }

            20 -> {
                val (position, duration) =
                    value as Pair<Long, Int>

                // The queue counts as finished when the index is the last one or there are no
                // tracks. E.g. with 4 tracks, retryCount 3 emits on playbackFinishedSubject,
                // pauses and seeks to 0, while retryCount 1 moves on.
                if (
                    player.retryCount ==
                    player.currentVideoTracks().size - 1 ||
                    player.currentVideoTracks().isEmpty()
                ) {
                    player.playbackFinishedSubject
                        .c(Unit)

                    player.controller.pause()
                    player.controller.seekTo(0L)

                } else {

                    DebugLog.debug(
                        "VideoPlayer",
                        "video position: $position, duration: $duration"
                    )

                    // position is divided by 1000 with integer division before the comparison.
                    // With duration 60, position 57_900 gives 57 < 58 and takes the cast branch,
                    // while 58_500 gives 58 and falls through to next().
                    if (
                        player.castHelper
                            .currentSession() is CastConnected &&
                        position / 1000 < duration - 2
                    ) {

                        val castContext = player.castHelper.castContext

                        // Each step of the chain runs only if castContext, its b and the result of
                        // d() are non-null. b(true) is then called on context.b, which is read a
                        // second time.
                        castContext
                            ?.let { context ->

                                C_2.e()

                                context.b
                            }
                            ?.d()
                            ?.let {

                                castContext
                                    ?.let { context ->

                                        C_2.e()

                                        context.b
                                    }
                                    ?.b(true)
                            }

                        // These MediaRouter calls run after the cast chain, whether or not that
                        // chain reached b(true).
                        MediaRouter.getInstance(player.context)
                        MediaRouter.l(2)

                    } else {

                        player.controller.next()
                    }
                }
                Unit
            }

            21 -> {
                (player.trackSelector.stateSubject as BehaviorSubject<Boolean>)
                    .c(
                        true
                    )
                Unit
            }

            else -> {
                // The index written here becomes retryCount for branches 4, 14 and 20. An index
                // outside currentVideoTracks throws IndexOutOfBoundsException after retryCount has
                // already been changed.
                val (position, tracksInRow) = value as Pair<Int, Boolean>
                player.retryCount = position
                player.currentVideoTracks()[player.retryCount] to tracksInRow
            }
        }
    }

}
