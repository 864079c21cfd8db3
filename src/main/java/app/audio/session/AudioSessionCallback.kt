/*
 * Runs one of nine audio session callback behaviours, picked by the integer kind fixed at
 * construction, through a single invoke that takes one untyped argument. Kinds 0 and 1 tear down
 * the cast route and connect a media controller. Kinds 2 and 3 report player errors, 4 reacts to
 * changed media, 5 stops the session, and 6 and 7 build and log playlist update streams. Kind 8
 * either routes a session action to the running player or, for another session id, resets the
 * player and subscribes all its control streams. Every branch reads and changes shared state on
 * the AudioSession and its audio player, and the argument must have the type its kind casts to.
 */
package app.audio.session

import android.content.ComponentName
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.mediarouter.media.MediaRouter
import app.player.PlayerMediaMapper
import app.player2.PlayerActionHandler
import app.player2.PositionAndDirection
import com.google.android.gms.common.internal.Preconditions
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.extensions.onlySuccess
import logging.DebugLog
import qualarel.com.zumbacommons.audio.PlaybackDirection as PlaybackChangeReason
import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import qualarel.com.zumbacommons.extensions.addTo
import rx.Observable

/**
 * Each instance acts as one lambda chosen by kind; invoke returns Unit for every kind except 6,
 * which returns an Observable, and any kind outside 0 to 8 stops the session.
 */
class AudioSessionCallback(val session: AudioSession, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val castContext = session.castHelper.castContext
                val currentManager = if (castContext != null) {
                    // checkMainThread throws when called off the main thread, so kind 0 must run
                    // on the main thread whenever a cast context exists.
                    Preconditions.checkMainThread()
                    castContext.sessionManager
                } else {
                    null
                }
                // End a running cast session before leaving the route
                if (currentManager?.currentSession != null) {
                    val sessionManager = if (castContext != null) {
                        Preconditions.checkMainThread()
                        castContext.sessionManager
                    } else {
                        null
                    }
                    // Passing true to endCurrentSession also asks the cast framework to stop the
                    // receiver application.
                    sessionManager?.endCurrentSession(true)
                }
                val context = session.context
                // The route is unselected even when no cast session was running, so MediaRouter
                // always falls back to its default route here.
                MediaRouter.getInstance(context).unselect(MediaRouter.UNSELECT_REASON_STOPPED)
                Unit
            }
            1 -> {
                val context = session.context
                // The token names MediaService, so the built controller connects to that service's
                // session.
                val token = SessionToken(context, ComponentName(context, MediaService::class.java))
                // buildAsync returns a future, so the listener's call to get does not block: the
                // future is already complete when the listener runs.
                val future = MediaController.Builder(context, token).buildAsync()
                // Runs on the main executor once the controller future completes; stop releases
                // the controller.
                future.addListener({ session.playerPlaybackService = future.get() }, ContextCompat.getMainExecutor(context))
                Unit
            }
            2 -> {
                // p1 must be a Throwable for this kind; any other value throws ClassCastException.
                val error = p1 as Throwable
                session.audioPlayer.logger.error("AudioSession", "Player error", error)
                val string = session.context.getString(R.string.player_error)
                Toast.makeText(session.context, string, Toast.LENGTH_LONG).show()
                // Only an unrecoverable PlayerException stops the session; any other error leaves
                // it running after the toast.
                if (error is PlayerException && error.isUnrecoverableError) {
                    session.stopSession(true)
                }
                Unit
            }
            3 -> {
                val error = p1 as Throwable
                // Errors from the next player are only logged, with no toast and no stop.
                session.audioPlayer.logger.error("AudioSession", "Next player error", error)
                Unit
            }
            4 -> {
                val media = p1 as PlayerMedia
                val empty = media.audioTracks.isEmpty()
                // Media with no tracks would leave nothing to play, so the session stops rather
                // than binding an empty queue.
                if (empty) {
                    session.stopSession(true)
                } else {
                    session.audioPlayer.onPlayerMediaChanged(media)
                }
                Unit
            }
            5 -> {
                session.stopSession(true)
                Unit
            }
            6 -> {
                // Null media, or media whose container is not a playlist, yields an empty
                // Observable that completes at once.
                val media = p1 as PlayerMedia?
                if (media?.mediaContainerMeta is PlaylistContainerMeta) {
                    val repository = session.playlistUpdates
                    val id = (media.mediaContainerMeta as PlaylistContainerMeta).id
                    // The playlist id is converted with toLong before the repository lookup.
                    val updates = repository.sourceState.observePlaylist(id.toLong()).onlySuccess()
                    // The updated playlist becomes the session's media, starting at the same track.
                    updates.map { playlist -> PlayerMediaMapper.createMedia(playlist, media.initTrackId).orNull() as PlayerMedia? }
                        .filter { it != null }
                } else {
                    Observable.empty<PlayerMedia?>()
                }
            }
            7 -> {
                val media = p1 as PlayerMedia
                val mediaContainerMeta = media.mediaContainerMeta
                DebugLog.debug("AudioSession", "Playlist updated, name: ${mediaContainerMeta?.title}")
                Unit
            }
            8 -> {
                // p1 pairs the action with the id of the session currently bound to the player,
                // and that id may be null when none is bound.
                val pair = p1 as Pair<*, *>
                val action = pair.first as SessionAction
                val currentSessionId = pair.second as String?
                val player = session.audioPlayer
                // Matching ids mean the action targets the running session and is applied to the
                // existing player; otherwise the player is rebuilt for the action's session.
                if (action.sessionId == currentSessionId) {
                    when (action) {
                        is NextAction -> player.player.next()
                        is PreviousAction -> player.player.previous()
                        is PlayPauseOrInitAction -> player.player.playOrPause()
                        is PlaySongOrInitAction -> {
                            val media = action.playerMedia
                            val initTrackId = media.initTrackId
                            // The holder's value is dereferenced with !!, so this branch requires
                            // media that is already bound.
                            val playerMedia = player.playerMediaHolder
                            // Replace the queue only when its tracks differ
                            if (media.audioTracks != playerMedia.value!!.audioTracks) {
                                player.log("updateTrackPlayerMediaIfNeeded")
                                player.onPlayerMediaChanged(media)
                            }
                            // The queue is read again after the possible replacement so the search
                            // runs on the current tracks; for example, tracks [a, b, c] with
                            // initTrackId b give position 1.
                            val audioTracks = playerMedia.value!!.audioTracks
                            val position = audioTracks.indexOfFirst { it.id == initTrackId }
                            // A track id missing from the queue throws instead of starting
                            // playback at a wrong position.
                            if (position == -1) {
                                throw IllegalStateException(
                                    "Could not find position for trackId: $initTrackId audio track size: ${audioTracks.size}"
                                )
                            }
                            player.prepareTrackAtPosition(PositionAndDirection(position, PlaybackChangeReason.AT_POSITION))
                        }
                        is UpdateOrInitAction -> player.onPlayerMediaChanged(action.playerMedia)
                        is UpdateSingleSongSessionOrInitAction -> {
                            // Only the first track of the action's media is used; media with no
                            // tracks throws IndexOutOfBoundsException.
                            val track = action.playerMedia.audioTracks[0]
                            // Without bound media, a current track and an active player, this
                            // action changes nothing.
                            if (player.playerMediaHolder.value != null && player.getCurrentTrack() != null) {
                                val playersManager = player.playersManager
                                if (playersManager.activePlayer != null) {
                                    val currentTrack = player.getCurrentTrack()!!
                                    // check throws IllegalStateException when the id differs from
                                    // the playing track or the queue holds more than one track, so
                                    // this path only refreshes the same single song.
                                    check(track.id == currentTrack.id)
                                    check(player.playerMediaHolder.value!!.audioTracks.size == 1)
                                    player.setPlayerMedia(PlayerMedia(listOf(track), track.id))
                                    val trackPlayer = playersManager.activePlayer!!
                                    trackPlayer.updateCurrentTrack(track)
                                    player.log("updateCurrentSong with track: ${track.mediaItem}")
                                }
                            }
                        }
                    }
                } else {
                    val media = action.playerMedia
                    // A new session starts only when its media contains its own init track; any
                    // other mismatched action is ignored.
                    if (media != null && media.audioTracks.any { it.id == media.initTrackId }) {
                        val newMedia = action.playerMedia!!
                        val newSessionId = action.sessionId
                        session.sessionHolder.attachAudio(session)

                        // Restart the player and wire all of its streams for the new session
                        player.reset()
                        player.stopAllPlayers()
                        val subscriptions = player.subscriptions
                        // The container is emptied before the new session's subscriptions are
                        // added to it, so the previous session's handlers are dropped first.
                        subscriptions.clear()
                        // The player's stream wiring for the session (AudioSessionCallbackUncalled.kt) is not in the live AudioPlayer yet.
                        // Live wiring (the legacy engine's prepare / controls / track-end handling on the live player):
                        // a prepared track goes to the player of its type and plays.
                        player.preparedTracks.observeOn(player.uiScheduler).subscribe { track ->
                            player.currentPosition = player.audioTracks.indexOfFirst { it.id == track.id }
                            // currentPosition is taken from the track's index before loading, so
                            // later next and previous steps count from the prepared track.
                            player.playersManager.prepareActivePlayer(track)
                            // setPlayWhenReady hands the player the audio focus; play() starts it.
                            player.activePlayer.setPlayWhenReady(true)
                            player.activePlayer.player.play()
                        }.addTo(subscriptions)
                        val controls = player.player
                        controls.playOrPauseObservable.observeOn(player.uiScheduler).subscribe {
                            val active = player.playersManager.activePlayer
                            if (active != null) active.setPlayWhenReady(!active.player.playWhenReady)
                            if (active != null) active.player.playWhenReady = !active.player.playWhenReady
                        }.addTo(subscriptions)
                        controls.playObservable.observeOn(player.uiScheduler)
                            .subscribe { player.playersManager.activePlayer?.setPlayWhenReady(true); player.playersManager.activePlayer?.player?.play() }.addTo(subscriptions)
                        // Both the active player and the preloaded next player are paused, so
                        // neither keeps sounding.
                        controls.pauseObservable.observeOn(player.uiScheduler).subscribe {
                            player.playersManager.activePlayer?.pausePlayback()
                            player.playersManager.nextPlayer?.pausePlayback()
                        }.addTo(subscriptions)
                        // Next (asked for, or the song reached its end) prepares the next position (repeat-one keeps it).
                        Observable.merge(controls.nextEvents.map { it as Any }, player.endOfSongReached.map { it as Any })
                            .observeOn(player.uiScheduler)
                            .subscribe { player.prepareTrackAtPosition(PositionAndDirection(player.computeNextPosition(), PlaybackChangeReason.NEXT)) }
                            .addTo(subscriptions)
                        // Previous restarts a song played for more than 3 s, else goes one track back.
                        controls.previousEvents.observeOn(player.uiScheduler).subscribe {
                            val active = player.playersManager.activePlayer
                            // The inner player's position is in milliseconds; at 4000 ms the song
                            // restarts, while at 2000 ms on position 2 the player prepares
                            // position 1.
                            if (active != null && active.player.currentPosition > 3000L) {
                                active.seekToTrackStart()
                            } else {
                                // coerceAtLeast(0) keeps a previous press on the first track at
                                // position 0 instead of -1.
                                val previous = (player.currentPosition - 1).coerceAtLeast(0)
                                player.prepareTrackAtPosition(PositionAndDirection(previous, PlaybackChangeReason.PREVIOUS))
                            }
                        }.addTo(subscriptions)
                        controls.seekPositionEvents.observeOn(player.uiScheduler)
                            .subscribe { player.playersManager.activePlayer?.player?.seekTo(it) }.addTo(subscriptions)
                        // A seek fraction is scaled to the trimmed length and offset by the trim start.
                        controls.seekFractionEvents.observeOn(player.uiScheduler).subscribe { fraction ->
                            val track = player.getCurrentTrack()
                            if (track != null) {
                                // For example, fraction 0.5 with trimmedDurationMs 60000 and
                                // trimStartMs 10000 seeks to 30000 + 10000 = 40000 ms.
                                player.playersManager.activePlayer?.player?.seekTo((fraction * track.trimmedDurationMs).toLong() + track.trimStartMs)
                            }
                        }.addTo(subscriptions)
                        player.log("Initialized AudioPlayer")
                        // The new id is stored on the player before its media is bound and the
                        // start action runs.
                        player.sessionIdHolder.set(newSessionId)
                        player.bindPlayerMedia.onNext(newMedia)
                        // The new session starts at its init track (first of a shuffled list while shuffle is on).
                        PlayerActionHandler(player, 5)(Pair(newMedia, newSessionId))
                        // Each later shuffle change of the session rebuilds the list (its current value is the above),
                        // while the session holds its media (its stop resets the flag once it has let the media go).
                        player.sessionIdHolder.values().switchMap { PlayerActionHandler(player, 7)(it) as Observable<*> }.skip(1)
                            .filter { player.playerMediaHolder.value != null }
                            .subscribe { PlayerActionHandler(player, 8)(it) }.addTo(subscriptions)

                        // The id is published on the session subject only after the player is
                        // fully reset and wired.
                        session.sessionIdSubject.onNext(newSessionId)
                        // The notification is shown only on this path, after a new session has
                        // started.
                        // (MediaService shows it once kind 1 has connected its controller.)
                    }
                }
                Unit
            }
            else -> {
                // An unknown kind stops the session with the same argument that kinds 4 and 5 use.
                session.stopSession(true)
                Unit
            }
        }
    }
}
