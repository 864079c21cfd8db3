/*
 * Runs one of many small player actions, chosen by the case index fixed at construction. invoke
 * casts its one untyped argument to the type that case expects and runs the case inside
 * with(player), so each case reads the AudioPlayer's members directly. The cases build an
 * observable of player media, check whether a track and a player are ready, report parse failures
 * as incompatible tracks, move the current and next positions and prepare their tracks, seek,
 * toggle play and pause, and step back to the previous track under the repeat mode. Several cases
 * write currentPosition or nextPosition and then index audioTracks with it, so they rely on the
 * position being in range. An argument of the wrong type for the chosen case fails with a
 * ClassCastException.
 */
package app.player2

// The kinds of PlayerActionHandler that no caller builds (the session's wiring uses 5, 7 and 8), moved here verbatim.
// This file stays out of the build.

import androidx.media3.common.ParserException
import qualarel.com.zumbacommons.extensions.callOnNext
import com.bumptech.glide.d_2
import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import kotlin.Pair
import kotlin.Unit
import qualarel.com.zumbacommons.audio.players.RepeatMode as QueueItem
import rx.Observable

@Suppress("MagicNumber")
class PlayerActionHandlerUncalled(
    private val player: AudioPlayer,
    private val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Returns whatever the selected case evaluates to, and Unit for cases that only change state.
     * Indexes with no branch of their own, such as 5, 7 and 8, fall to the final else branch,
     * which expects a Pair<Long, Int>.
     */
    override fun invoke(value: Any?): Any? = when(caseIndex) {
        0 -> with(player) {
            // The cast runs when invoke is called, before the observable is built, so a wrong
            // argument fails at once rather than on subscription.
            val playerMedia = value as PlayerMedia
            Observable.z {
                playersManager.playersLazy.value
            }.k {
                playerMedia
            }
        }
        1 -> with(player) { getCurrentTrack() != null }
        2 -> with(player) { playerControls.pause() }
        3 -> with(player) { positionChanges.c(Any()) }
        4 -> with(player) {
            // Ready only when all three hold: the media holder has a value, a current track exists
            // and the manager has a current player. Evaluation stops at the first one that is
            // missing.
            playerMediaHolder.value != null && getCurrentTrack() != null && playersManager.getCurrentPlayer() != null
        }
        6 -> with(player) {
            // The mixing flag is set to false before the error is examined, whatever kind of
            // throwable arrives.
            crossfadeController.isMixingToAnotherPlayer.c(false)
            if ((value as Throwable) is PlayerException) {
                val playerException = (value as PlayerException)
                val error = playerException.error
                // A parse failure counts whether it is the wrapped error itself or that error's
                // direct cause; causes further down are not checked.
                if (error != null && (error is ParserException || error.cause is ParserException)) {
                    // A parse failure without an error code is not reported as incompatible.
                    playerException.errorCode?.let {
                        incompatibleTracks.c(it)
                    }
                }
            }
        }
        9 -> with(player) {
            utils.prepareTracks((value as PositionAndDirection), audioTracks)
        }
        10 -> with(player) {
            // True when the requested position differs from the current one; for example, 3
            // against a current position of 2 gives true.
            value as Int != currentPosition
        }
        11 -> with(player) {
            val nextPosition = value as Int
            // The field is written before it is used to index audioTracks, so an out-of-range
            // value throws IndexOutOfBoundsException after nextPosition has already changed.
            this.nextPosition = nextPosition
            log("New next track position: $nextPosition")
            // Throws NullPointerException when no session id is held, even though the id is read
            // only for the debug log.
            val sessionId = sessionIdHolder.value!!
            if (repeatIssueDebugHelper.isEnabled) {
                repeatIssueDebugHelper.logger.log("next track position: ${this.nextPosition} | sessionId: $sessionId")
            }
            audioTracks[this.nextPosition]
        }
        12 -> with(player) {
            val trackToPrepare = value as AudioTrack
            playersManager.logger.logTagged("PlayersManager", "prepareNextPlayer for track: $trackToPrepare")
            // Picks the first player of the track's type that is not the same instance as the
            // active player; first throws NoSuchElementException when none matches.
            val nextPlayer = playersManager.playersLazy.value.first {
                it.playerType == trackToPrepare.playerType && it !== playersManager.activePlayerHolder.value
            }
            // The chosen player is recorded as the next player, loaded with the track and paused,
            // and only then given a (track, false) pair on trackChanges.
            playersManager.nextPlayer.c(nextPlayer)
            nextPlayer.loadTrack(trackToPrepare)
            nextPlayer.pause()
            nextPlayer.trackChanges.c(Pair(trackToPrepare, false))
            log("Next track prepared: $trackToPrepare")
        }
        13 -> with(player) {
            // Passes false to createPlayerException; case 19 passes true and also clears the
            // mixing flag first.
            crossfadeController.playerExceptions.c(createPlayerException(false, value as Throwable))
        }
        14 -> with(player) {
            crossfadeController.isMixingToAnotherPlayer.c(true)
        }
        15 -> with(player) {
            // The session id may be null; it is handed unchanged to onTrackAtPositionPrepared once
            // prepareTracks emits.
            val (positionAndDirection, sessionId) = value as Pair<PositionAndDirection, String?>
            utils.prepareTracks(positionAndDirection, audioTracks)
                .callOnNext {
                    onTrackAtPositionPrepared(positionAndDirection, sessionId)
                }
        }
        16 -> with(player) {
            // Same order as case 11 but for currentPosition: the field changes first, then
            // audioTracks is indexed with it.
            currentPosition = value as Int
            log("New current position: $currentPosition")
            audioTracks[currentPosition]
        }
        17 -> with(player) {
            val track = value as AudioTrack
            playersManager.prepareActivePlayer(value)
            log("Current track prepared: $track")
        }
        // Asks for the position right after the current one with no wrap-around here, so current 4
        // requests 5.
        18 -> with(player) { setPlayerMedia(currentPosition + 1) }
        19 -> with(player) {
            crossfadeController.isMixingToAnotherPlayer.c(false)
            crossfadeController.playerExceptions.c(createPlayerException(true, value as Throwable))
        }
        20 -> with(player) {
            val playerMedia = value as PlayerMedia
            onPlayerMediaChanged(playerMedia)
            playerMedia
        }
        // play controller
        21 -> with(player) { "playOrPause: $currentPosition" }
        22 -> with(player) { "pause: $currentPosition" }
        23 -> with(player) {
            // Pauses both the player's own active player and the manager's active player, when the
            // manager has one.
            activePlayer.pause()
            playersManager.activePlayer?.pause()
            Unit
        }
        24 -> with(player) {
            val (progressPercentage, duration) = value as Pair<Float, Long>
            // The fraction scales the duration; for example, 0.5 of 200000 ms gives 100000 ms.
            val progressMs = duration * progressPercentage
            val activePlayer = activePlayer
            // The offset is shifted by trimStartMs so that seeking is relative to the trimmed
            // start: with trimStartMs 3000 the example above seeks to 103000 ms. The !! throws
            // when there is no current track.
            val seekToMs = getCurrentTrack()!!.trimStartMs + progressMs.toLong()
            activePlayer.exoPlayer.seekTo(seekToMs)
        }
        25 -> with(player) {
            // Seeks to an absolute position in ms with no trim offset added, unlike case 24.
            activePlayer.exoPlayer.seekTo(value as Long)
        }
        26 -> with(player) {
            videoController.pause()

            val currentTrack = getCurrentTrack()!!
            // When a track with a break is reported as ending by isTrackEnding, the active player
            // is paused instead of toggled.
            if (currentTrack.hasBreak && isTrackEnding(activePlayer.exoPlayer.F0())) {
                activePlayer.pause()
            } else {
                val exoPlayer = activePlayer.exoPlayer
                exoPlayer.V(!exoPlayer.q())
            }
            if (!activePlayer.exoPlayer.q()) {
                playersManager.activePlayer?.pause()
            }
        }
        27 -> with(player) { "play: $currentPosition" }
        28 -> with(player) {
            videoController.pause()

            val currentTrack = getCurrentTrack()!!
            // Same break check as case 26, but the else path only starts playback and never
            // pauses.
            if (currentTrack.hasBreak && isTrackEnding(activePlayer.exoPlayer.F0())) {
                activePlayer.pause()
            } else {
                activePlayer.exoPlayer.play()
            }
        }
        else -> with(player) {
            val (positionInMs, skipSilenceDuration) = value as Pair<Long, Int>
            when {
                // Past 5000 ms into the track, going back restarts the current track instead of
                // moving.
                positionInMs > 5000 -> playerControls.seekToFraction(0f)
                ((currentPosition <= skipSilenceDuration) &&
                    options.getRepeatMode(sessionIdHolder.value!!) != QueueItem.ALL
                    ) -> {
                    playerControls.seekToFraction(0f)
                }
                else -> {
                    // With repeat mode ONE the index stays on the current track; otherwise it
                    // steps back by one, so 3 becomes 2.
                    val moveToIndex = when {
                        options.getRepeatMode(sessionIdHolder.value!!) == QueueItem.ONE -> currentPosition
                        else -> currentPosition - 1
                    }

                    // before the first track: wrap to the last one when repeating all, otherwise stay at the first
                    currentPosition = when {
                        // For example, with 10 tracks a moveToIndex of -1 becomes 9 under ALL and
                        // 0 under any other mode.
                        moveToIndex >= 0 -> moveToIndex
                        options.getRepeatMode(sessionIdHolder.value!!) == QueueItem.ALL -> audioTracks.lastIndex
                        else -> 0
                    }
                    // Preparation uses the already-updated currentPosition together with the
                    // PREVIOUS reason.
                    prepareTrackAtPosition(
                        PositionAndDirection(
                            currentPosition,
                            PlaybackChangeReason.PREVIOUS
                        )
                    )
                }
            }
        }
    }
}
