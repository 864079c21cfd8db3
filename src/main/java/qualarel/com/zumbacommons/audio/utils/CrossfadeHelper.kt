/*
 * Runs a timed volume crossfade between two players. The call starts both players, then returns a
 * lazy Observable; volumes change only after subscription. A tick on the crossfade scheduler turns
 * into a progress fraction, which is applied to the players on the UI scheduler. Only the last
 * applied step is emitted. When the stream ends or is unsubscribed, the fade-out player is paused.
 */
package qualarel.com.zumbacommons.audio.utils

import qualarel.com.zumbacommons.audio.players.Player

import java.util.concurrent.TimeUnit

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

import rx.Observable
import rx.Scheduler

class CrossfadeHelper constructor(val logger: Logger) {

    fun crossfadeObservable(
        fadeOutPlayer: Player?,
        fadeInPlayer: Player,
        crossfadeDurationMs: Long,
        crossfadeScheduler: Scheduler,
        uiScheduler: Scheduler
    ): Observable<Any> {
        logger.log(
            TAG,
            "Started gain crossfade with duration: $crossfadeDurationMs IN (volume=${fadeInPlayer.playerVolume} speed=${fadeInPlayer.speed}) OUT (volume=${fadeOutPlayer?.playerVolume} speed=${fadeOutPlayer?.speed})"
        )
        // Each player fades relative to its own track volume, or to 1 when it has no track.
        val fadeInMaxVolume = fadeInPlayer.audioTrack?.volume ?: 1f
        val fadeOutMaxVolume = fadeOutPlayer?.audioTrack?.volume ?: 1f
        // The incoming player starts muted, so it is silent until the first tick.
        fadeInPlayer.setPlayerVolume(0f)
        fadeInPlayer.play()
        fadeOutPlayer?.apply {
            setPlayerVolume(fadeOutMaxVolume)
        }
        fadeOutPlayer?.play()
        // Each step is 100 ms, so 3000 ms gives 30 steps. The step count is rounded up to at least
        // one step, and the last step always reaches 100%.
        val numberOfSteps = crossfadeDurationMs.toFloat() / CROSSFADE_STEP_MS
        // The interval emits 0, 1, 2 and so on; the +1 below makes the first tick step 1, so it
        // never repeats the muted starting volume.
        return Observable.interval(
            CROSSFADE_STEP_MS,
            TimeUnit.MILLISECONDS,
            crossfadeScheduler
        )
            .take(max(1, ceil(numberOfSteps).toInt()))
            .map { it + 1 }
            .map { step ->
                val percentOfCrossfade = min(step.toFloat() / numberOfSteps, 1f)
                // If the UI thread falls behind, the backpressure operator drops intermediate
                // fractions and keeps only the latest one.
                percentOfCrossfade
            }
            .filter { percentOfCrossfade ->
                percentOfCrossfade <= 1
            }
            .onBackpressureLatest()
            .observeOn(uiScheduler)
            .map { percentOfCrossfade ->
                makeGainCrossfade(
                    fadeOutPlayer,
                    fadeInPlayer,
                    percentOfCrossfade,
                    fadeInMaxVolume,
                    fadeOutMaxVolume
                )
            }
            .last()
            .doOnTerminate { resetPlayers(fadeOutPlayer, fadeInPlayer) }
            .doOnUnsubscribe {
                resetPlayers(fadeOutPlayer, fadeInPlayer)
            }
    }

    /**
     * The fade-in volume rises with progress until it reaches its own maximum. The fade-out volume
     * is its maximum minus progress, floored at 0. With a fade-out maximum of 0.8 and progress
     * 0.5, the fade-out volume is 0.3; it reaches 0 once progress hits 0.8.
     */
    private fun makeGainCrossfade(
        fadeOutPlayer: Player?,
        fadeInPlayer: Player,
        percentOfCrossfade: Float,
        fadeInMaxVolume: Float,
        fadeOutMaxVolume: Float
    ): Any {
        fadeInPlayer.setPlayerVolume(clamp(
            percentOfCrossfade,
            fadeInMaxVolume
        ))
        fadeOutPlayer?.apply {
            setPlayerVolume(clamp(
                fadeOutMaxVolume - percentOfCrossfade,
                fadeOutMaxVolume
            ))
        }

        // The returned object only signals that a step was applied.
        return Any()
    }

    private fun clamp(value: Float, maximum: Float) = min(
        max(0f, value),
        maximum
    )

    /**
     * Only the fade-out player is paused; the fade-in player keeps playing at its final volume.
     */
    private fun resetPlayers(fadeOutPlayer: Player?, fadeInPlayer: Player) {
        fadeOutPlayer?.pause()
        logger.log(
            TAG,
            "Crossfade finished. Reseting players playerVolume, in: ${fadeInPlayer.playerVolume}  out: ${fadeOutPlayer?.playerVolume}"
        )
    }


    companion object {
        private const val TAG = "Crossfade"
        const val CROSSFADE_STEP_MS = 100L
    }
}
