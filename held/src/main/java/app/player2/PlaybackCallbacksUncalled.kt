/*
 * Serves as both a UnaryCall and a ValueCallback2 for an AudioPlayer, with the kind picking what
 * each call does. For kinds 0 and 2, callResult answers whether the current or the next player
 * holds a track. For any other kind, it handles a finished track by waiting out the track's break,
 * crossfading to the prepared next player, or doing neither. call prepares playback after a track
 * change: kind 1 restarts and plays the active player, and other kinds seek the next player to its
 * track start.
 */
package app.player2

// Nothing in the tree constructs or names PlaybackCallbacks: the whole file stays out of the build, verbatim.

import app.callbacks.UnaryCall
import app.callbacks.ValueCallback2
import app.dispatch4.Dispatcher
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToTrue
import rx.Observable
import java.util.concurrent.TimeUnit

class PlaybackCallbacks(
    private val controller: AudioPlayer,
    private val kind: Int,
) : UnaryCall, ValueCallback2 {

    override fun callResult(value: Any?): Any {
        return when (kind) {
            0 -> controller.getCurrentTrack() != null
            2 -> {
                val player = controller.playersManager.nextPlayer
                player?.currentTrack != null
            }
            else -> {
                // Every path of this branch returns an Observable: false after a break, true after
                // a crossfade, or false at once. The current track must be non-null, or the !!
                // below throws.
                controller.log("trackFinished: ${controller.getCurrentTrack()}")
                if (controller.getCurrentTrack()!!.hasBreak) {
                    controller.player.pause()
                    // A missing breakSeconds counts as 0, so the timer emits without waiting.
                    val breakDuration = controller.getCurrentTrack()?.breakSeconds ?: 0
                    controller.log("waiting break time: $breakDuration seconds")
                    // Emits once the break is over, unless the active player's track changes first
                    val breakTimer = Observable.just(Any())
                        .delay(breakDuration.toLong(), TimeUnit.SECONDS, controller.scheduler)
                        .doOnSubscribe { controller.onBreakStarted() }
                    // Nothing runs until the result is subscribed. onBreakStarted fires on
                    // subscription, and a track change on the active player cuts the wait short.
                    // onBreakFinished runs on completion in both cases.
                    controller.withBreakDuration(breakTimer) { breakDuration }
                        .takeUntil(controller.playersManager.activePlayer.trackChanges)
                        .doOnCompleted { controller.onBreakFinished() }
                        .mapToFalse()
                } else if (controller.isCrossfadeDue()) {
                    if (controller.audioTracks.isNotEmpty()) {
                        // The prepared next player becomes the active one and vice versa
                        val playersManager = controller.playersManager
                        // The next player must already hold a track: a missing holder value throws
                        // NullPointerException, and a missing track throws IllegalStateException.
                        checkNotNull(playersManager.nextPlayerHolder.value!!.currentTrack)
                        val newActivePlayer = playersManager.nextPlayerHolder.value
                        val oldActivePlayer = playersManager.activePlayerHolder.value!!
                        playersManager.logger.log("PlayersManager", "Setting active player ${newActivePlayer!!}")
                        playersManager.activePlayerHolder.set(newActivePlayer)
                        playersManager.nextPlayerHolder.set(oldActivePlayer)
                        // currentPosition takes the prepared index and nextPosition goes back to
                        // -1; the check throws IllegalStateException if no next index had been
                        // prepared.
                        controller.currentPosition = controller.nextPosition
                        check(controller.currentPosition != -1)
                        controller.nextPosition = -1
                        controller.log("swapPlayersForCrossfade called, currentPosition =${controller.currentPosition}")
                    }

                    // Read after any swap, so the newly active player fades in and the previous
                    // one, now the next player, fades out.
                    val fadeInPlayer = controller.activePlayer
                    val fadeOutPlayer = controller.playersManager.nextPlayer
                    val dispatcher = Dispatcher(controller.logger)
                    // With no media the duration is 0. 3000 ms gives 30 steps whose progress runs
                    // from 1/30 to 30/30, while 2550 ms gives 25 whole steps ending at 25/25.5,
                    // about 0.98.
                    val durationMs = controller.playerMediaHolder.value?.crossfadeMs ?: 0L
                    val crossfadeScheduler = controller.scheduler
                    val uiScheduler = controller.uiScheduler

                    val fadeInVolume = fadeInPlayer.volume
                    val fadeInSpeed = fadeInPlayer.player.playbackParameters.speed
                    val fadeOutVolume = fadeOutPlayer?.volume
                    val fadeOutSpeed = fadeOutPlayer?.let { it.player.playbackParameters.speed }
                    controller.logger.log(
                        "Crossfade",
                        "Started gain crossfade with duration: $durationMs IN (volume=$fadeInVolume" +
                            " speed=$fadeInSpeed) OUT (volume=$fadeOutVolume speed=$fadeOutSpeed)"
                    )

                    val fadeInTrackVolume = fadeInPlayer.currentTrack?.volume ?: 1f
                    val fadeOutTrackVolume = fadeOutPlayer?.currentTrack?.volume ?: 1f
                    // The fade-in player starts silent and the fade-out player starts at its track
                    // volume, with missing track volumes counting as 1; both players play during
                    // the fade.
                    fadeOutPlayer?.isActive = false
                    fadeInPlayer.isActive = true
                    fadeInPlayer.volume = 0f
                    fadeInPlayer.player.play()
                    fadeOutPlayer?.volume = fadeOutTrackVolume
                    fadeOutPlayer?.player?.play()

                    // One gain step every 100 ms for the whole crossfade duration
                    val steps = durationMs / 100f
                    // Ticks run on the crossfade scheduler and each gain step runs on the UI
                    // scheduler, keeping only the latest tick if the UI falls behind. last()
                    // passes on only the final step, and doOnTerminate runs on completion or
                    // error. A cancellation through takeUntil unsubscribes the chain, so
                    // onCrossfadeUnsubscribed runs.
                    Observable.interval(100L, 100L, TimeUnit.MILLISECONDS, crossfadeScheduler)
                        .take(steps.toInt())
                        .map { tick -> (tick + 1) / steps }
                        .filter { progress -> progress <= 1f }
                        .onBackpressureLatest()
                        .observeOn(uiScheduler)
                        .map { progress ->
                            dispatcher.applyCrossfadeStep(
                                fadeOutPlayer,
                                fadeInPlayer,
                                fadeInTrackVolume,
                                fadeOutTrackVolume,
                                progress
                            )
                        }
                        .last()
                        .doOnTerminate { dispatcher.onCrossfadeTerminated(fadeOutPlayer, fadeInPlayer) }
                        .doOnUnsubscribe { dispatcher.onCrossfadeUnsubscribed(fadeOutPlayer, fadeInPlayer) }
                        .takeUntil(controller.crossfadeCancellation)
                        .mapToTrue()
                } else {
                    Observable.just(false)
                }
            }
        }
    }

    override fun call(value: Any?): Unit {
        when (kind) {
            1 -> {
                controller.logger.debug("AudioPlayer: trackChangedAndReadyToPlay")
                controller.log("lol trackChangedAndReadyToPlay for track ${controller.getCurrentTrack()}")
                // The flag is reset and the active player is moved to its track start before
                // play(), so playback begins at the start of the new track.
                controller.crossfadeController.shuffleFlag.call(false)
                controller.activePlayer.seekToTrackStart()
                controller.player.play()
            }

            else -> {
                // A missing next player or next track throws NullPointerException.
                val nextTrack = controller.playersManager.nextPlayer?.currentTrack!!
                controller.log("nextPlayerTrackChangedAndReadyToPlay for track: $nextTrack")
                controller.playersManager.nextPlayer!!.seekToTrackStart()
            }
        }
    }
}
