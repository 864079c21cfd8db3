package app.audio.session

import C2.G_2
import Gk.T0_2
import Kk.u_2
import O3.a0_2
import O3.q_2
import O3.t_2
import O3.v_2
import O3.y1_2
import V.r_2
import android.content.ComponentName
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.filterSuccess
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.mapToFirstFrom
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.tryCatch
import com.qualarel.zumba.extensions.withFirstValueFrom
import combine.Function2Adapter
import com.qualarel.zumba.audio.MediaService
import com.google.android.gms.common.internal.C_2
import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import controller.SessionRunnables
import core.Logger
import database.TrackDatabase
import filters.RxCallbackAdapter
import interop.Rx3FunctionAdapter
import java.util.concurrent.TimeUnit
import listeners.ControllerListeners
import logging.LogErrors
import mappers.CommonMappers
import player.AudioTracksSource
import player.LatestCombiners
import player.PlayerFunctions
import player.PlayerHandlers
import player.PlayerOperators
import player.PositionMode
import player.RxFunctionAdapter
import player.TrackPosition
import playlists.PlaylistMappers
import queue.TrackStoreMappers
import tracks.TrackMappers
import transform.Func1Adapter
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import androidx.mediarouter.media.MediaRouter
import rx.internal.util.ScalarSynchronousObservable

/**
 * Each instance handles one callback chosen by kind, and the type of p1 depends on kind: a
 * Throwable for 2 and 3, a PlayerMedia for 4 and 7, a nullable PlayerMedia for 6, and a Pair of
 * SessionAction and session id for 8. Any other kind stops the session.
 */
class AudioSessionCallback(val session: AudioSession, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val castContext = session.castProvider.castContext
                // With no cast context there is no session manager, so the cast session is not
                // ended.
                val currentManager = if (castContext != null) {
                    C_2.e()
                    castContext.b
                } else {
                    null
                }
                // End a running cast session before leaving the route
                if (currentManager?.d() != null) {
                    val sessionManager = if (castContext != null) {
                        C_2.e()
                        castContext.b
                    } else {
                        null
                    }
                    sessionManager?.b(true)
                }
                val context = session.context
                MediaRouter.getInstance(context)
                MediaRouter.l(2)
                Unit
            }
            1 -> {
                val context = session.context
                val token = y1_2(context, ComponentName(context, MediaService::class.java))
                val connectionHints = Bundle.EMPTY
                val listener = ControllerListeners(16)
                val looper = G_2.v()
                val future = v_2(looper)
                // A bitmap loader is passed only when token.a.x() returns true; otherwise the
                // controller gets null.
                val bitmapLoader = if (token.a.x()) r_2(F2.h_2(context)) else null
                val controller = t_2(context, token, connectionHints, listener, looper, future, bitmapLoader)
                G_2.T(Handler(looper), q_2(future, controller, 0))
                // SessionRunnables(18, session, future) runs on the main executor once the
                // controller future completes.
                future.addListener(SessionRunnables(18, session, future), ContextCompat.getMainExecutor(context))
                Unit
            }
            2 -> {
                val error = p1 as Throwable
                LogErrors.log(session.logger, "AudioSession", "Player error", error)
                // The toast is shown for every player error, fatal or not.
                val string = session.strings.context.getString(2131886387)
                Toast.makeText(session.context, string, Toast.LENGTH_LONG).show()
                // Only a PlayerException marked fatal ends the session; any other error leaves
                // playback running after the toast.
                if (error is PlayerException && error.isUnrecoverableError) {
                    session.stopSession(true)
                }
                Unit
            }
            3 -> {
                val error = p1 as Throwable
                // Errors from the next player are only logged; no toast, and the session is not
                // stopped.
                LogErrors.log(session.logger, "AudioSession", "Next player error", error)
                Unit
            }
            4 -> {
                val media = p1 as PlayerMedia
                val empty = media.audioTracks.isEmpty()
                // A media with no audio tracks ends the session instead of being handed to the
                // player.
                if (empty) {
                    session.stopSession(true)
                } else {
                    session.player.setMedia(media)
                }
                Unit
            }
            5 -> {
                session.stopSession(true)
                Unit
            }
            6 -> {
                // Only playlist media are observed for updates. Null media and other container
                // types take the else branch.
                val media = p1 as PlayerMedia?
                if (media?.mediaContainerMeta is PlaylistContainerMeta) {
                    val repository = session.playlistRepository
                    val id = (media.mediaContainerMeta as PlaylistContainerMeta).id
                    val updates = repository.dao.observePlaylist(id.toLong()).updates
                    val mapped = updates.k(a0_2(SessionMappers(15), 28))
                    mapped.h(Func1Adapter(PlaylistMappers(29), 25))
                } else {
                    Gk.e_2.instance()
                }
            }
            7 -> {
                val media = p1 as PlayerMedia
                val mediaContainerMeta = media.mediaContainerMeta
                Logger.debug("AudioSession", "Playlist updated, name: ${mediaContainerMeta?.title}")
                Unit
            }
            8 -> {
                val pair = p1 as Pair<*, *>
                val action = pair.first as SessionAction
                // The session id may be null, so an action with a null session id matches a
                // session that has none.
                val currentSessionId = pair.second as String?
                val player = session.player
                // Actions for the current session drive the existing player. An action with any
                // other session id is treated as a request to start a new session.
                if (action.sessionId == currentSessionId) {
                    when (action) {
                        is Play -> player.actions.play()
                        is Pause -> player.actions.pause()
                        is Stop -> player.actions.stop()
                        is PlayFromInitTrack -> {
                            val media = action.media
                            val initTrackId = media.initTrackId
                            val playerMedia = player.playerMedia
                            // Replace the queue only when its tracks differ
                            if (media.audioTracks != playerMedia.value!!.audioTracks) {
                                player.log("updateTrackPlayerMediaIfNeeded")
                                player.setMedia(media)
                            }
                            // This is read after the possible setMedia, so the index is looked up
                            // in the queue the player holds at this point.
                            val audioTracks = playerMedia.value!!.audioTracks
                            val position = audioTracks.indexOfFirst { it.id == initTrackId }
                            // A missing init track throws instead of moving to an invalid index.
                            if (position == -1) {
                                throw IllegalStateException(
                                    "Could not find position for trackId: $initTrackId audio track size: ${audioTracks.size}"
                                )
                            }
                            player.moveTo(TrackPosition(position, PositionMode.AT_POSITION))
                        }
                        is SetMedia -> player.setMedia(action.media)
                        is UpdateCurrentSong -> {
                            // The first track is taken unconditionally, so an empty track list
                            // throws IndexOutOfBoundsException here.
                            val track = action.media.audioTracks[0]
                            // The update is silently skipped when there is no media, no current
                            // track or no connected track player.
                            if (player.playerMedia.value != null && player.currentTrack() != null) {
                                val connection = player.connection
                                if (connection.trackPlayer() != null) {
                                    val currentTrack = player.currentTrack()!!
                                    // These checks throw IllegalStateException unless the queue
                                    // holds exactly one track and it has the same id as the new
                                    // track. This keeps the call to replacing the data of the
                                    // track already playing.
                                    check(track.id == currentTrack.id)
                                    check(player.tracks().size == 1)
                                    player.updateMedia(PlayerMedia(listOf(track), track.id))
                                    val trackPlayer = connection.trackPlayer()!!
                                    trackPlayer.setTrack(track)
                                    player.log("updateCurrentSong with track: ${track.mediaItem}")
                                }
                            }
                        }
                    }
                } else {
                    val media = action.media
                    // A new session starts only when its media contains the init track. Otherwise
                    // the action is dropped without effect.
                    if (media != null && media.audioTracks.any { it.id == media.initTrackId }) {
                        val newMedia = action.media!!
                        val newSessionId = action.sessionId
                        session.sessionRegistry.register(session)

                        // Restart the player and wire all of its streams for the new session
                        player.release()
                        val subscriptions = player.subscriptions
                        subscriptions.c()
                        val sessionIdHolder = player.sessionId
                        player.mediaUpdates
                            .B(sessionIdHolder.observe(), Function2Adapter(LatestCombiners.mediaWithSessionId))
                            .v(RxFunctionAdapter(2, PlayerFunctions(player, 5)))
                            .addTo(subscriptions)

                        val prepared = player.prepareTrackAtPosition
                            .B(sessionIdHolder.observe(), Function2Adapter(LatestCombiners.positionWithSessionId))
                            .f(RxFunctionAdapter(9, PlayerFunctions(player, 14)))
                            .x(RxFunctionAdapter(10, PlayerFunctions(player, 15)))
                            .mapSuccess(PlayerFunctions(player, 16))
                            .p()
                        val scheduler = player.scheduler
                        val loaded = prepared.onlySuccess()
                            .n(scheduler)
                            .tryCatch(PlayerFunctions(player, 17))
                            .p()
                        loaded.onlySuccess()
                            .v(RxFunctionAdapter(11, PlayerFunctions(player, 18)))
                            .addTo(subscriptions)
                        // Failures from preparing a track and from loading it go to one shared
                        // error handler.
                        Observable.merge(prepared.onlyError(), loaded.onlyError())
                            .v(RxFunctionAdapter(12, PlayerFunctions(player, 19)))
                            .addTo(subscriptions)

                        val selected = player.trackSelections
                            .x(RxFunctionAdapter(6, PlayerFunctions(player, 9)))
                            .filterSuccess(PlayerFunctions(player, 10))
                            .mapSuccess(PlayerFunctions(player, 11))
                            .p()
                        val selectedResult = selected.onlySuccess()
                            .tryCatch(PlayerFunctions(player, 12))
                            .p()
                        // As with preparation, selection failures from both stages are merged into
                        // one handler.
                        Observable.merge(selected.onlyError(), selectedResult.onlyError())
                            .v(RxFunctionAdapter(8, PlayerFunctions(player, 13)))
                            .addTo(subscriptions)

                        val queueUpdates = player.queueUpdates
                        val queueOperator = PlayerOperators(player, 4)
                        val concatenated = if (queueUpdates is ScalarSynchronousObservable<*>) {
                            Observable.unsafeCreate(u_2(0, queueUpdates, queueOperator))
                        } else {
                            Observable.unsafeCreate(Gk.t_2(queueUpdates, queueOperator, 0))
                        }
                        // Queue updates are processed in the order they arrive, combined with the
                        // latest session id, and handled on the player scheduler.
                        player.whileActive(
                            concatenated
                                .B(sessionIdHolder.observe(), Function2Adapter(LatestCombiners.queueWithSessionId))
                                .n(scheduler)
                        )
                            .v(RxFunctionAdapter(22, PlayerHandlers(player, 1)))
                            .addTo(subscriptions)

                        val connection = player.connection
                        connection.events().playbackErrors
                            .g(PlayerOperators(player, 0))
                            .v(PlayerOperators(player, 1))
                            .addTo(subscriptions)
                        connection.events().playbackEnded
                            .g(PlayerOperators(player, 2))
                            .v(PlayerOperators(player, 3))
                            .addTo(subscriptions)

                        val actions = player.actions
                        val nextRequests = player.whileActive(player.mapWith(actions.nextRequests, PlayerFunctions(player, 21)))
                            .j(T0_2(300L, scheduler, TimeUnit.MILLISECONDS))
                        val isReady = player.isReady
                        // Next and previous requests pass only while isReady holds true.
                        player.withConnection(nextRequests)
                            .passIfTrue(isReady)
                            .n(scheduler)
                            .v(RxFunctionAdapter(18, PlayerFunctions(player, 26)))
                            .addTo(subscriptions)
                        player.withConnection(player.whileActive(player.mapWith(actions.previousRequests, PlayerFunctions(player, 27))))
                            .passIfTrue(isReady)
                            .n(scheduler)
                            .v(RxFunctionAdapter(19, PlayerFunctions(player, 28)))
                            .addTo(subscriptions)

                        val playbackState = player.playbackState
                        val trackRequests = player.whileActive(actions.trackRequests)
                            .mapToFirstFrom(playbackState.tracks as Observable<*>)
                        val tracksSource = AudioTracksSource(player)
                        val trackStore = player.trackStore
                        val database = trackStore.database as TrackDatabase
                        val changes = ObservableMap(database.changes, Rx3FunctionAdapter(TrackMappers(16), 16))
                            .observeOn(database.scheduler)
                        val storedTracks = gi.d_2.M(changes, BackpressureStrategy.LATEST)
                            .y(1)
                            .k(a0_2(TrackStoreMappers(24, tracksSource, trackStore), 27))
                        // Each track request is paired with the first value of the stored track
                        // list emitted after it.
                        player.mapWith(trackRequests.withFirstValueFrom(storedTracks), CommonMappers(10))
                            .n(scheduler)
                            .v(RxFunctionAdapter(20, PlayerFunctions(player, 29)))
                            .addTo(subscriptions)

                        player.whileActive(actions.stopRequests)
                            .n(scheduler)
                            .v(RxFunctionAdapter(13, PlayerHandlers(player, 0)))
                            .addTo(subscriptions)
                        player.mapWith(player.whileActive(actions.seekRequests), PlayerFunctions(player, 22))
                            .n(scheduler)
                            .v(RxFunctionAdapter(14, PlayerFunctions(player, 23)))
                            .addTo(subscriptions)
                        val position = playbackState.position as Observable<*>
                        // Each position request is paired with the first position value emitted
                        // after it.
                        player.whileActive(actions.positionRequests.withFirstValueFrom(position))
                            .n(scheduler)
                            .v(RxFunctionAdapter(15, PlayerFunctions(player, 24)))
                            .addTo(subscriptions)
                        player.whileActive(actions.repeatRequests)
                            .n(scheduler)
                            .v(RxFunctionAdapter(16, PlayerFunctions(player, 25)))
                            .addTo(subscriptions)

                        sessionIdHolder.observe()
                            .x(RxFunctionAdapter(4, PlayerFunctions(player, 7)))
                            .v(RxFunctionAdapter(5, PlayerFunctions(player, 8)))
                            .addTo(subscriptions)
                        connection.events().playbackStates
                            .v(RxFunctionAdapter(3, PlayerFunctions(player, 6)))
                            .addTo(subscriptions)
                        isReady
                            .g(RxCallbackAdapter(PlayerFunctions(player, 1), 26))
                            .g(RxCallbackAdapter(CommonMappers(8), 27))
                            .v(RxCallbackAdapter(PlayerFunctions(player, 2), 28))
                            .addTo(subscriptions)
                        player.log("Initialized AudioPlayer")
                        // The session id and initial media are set only after every stream above
                        // is subscribed. Streams combined with sessionIdHolder.observe() therefore
                        // already exist when the new id is set.
                        sessionIdHolder.set(newSessionId)
                        player.initialMedia.set(newMedia)

                        session.sessionId.set(newSessionId)
                        // The notification is shown only on this path, after a new session has
                        // started.
                        session.mediaNotification.show()
                    }
                }
                Unit
            }
            else -> {
                session.stopSession(true)
                Unit
            }
        }
    }
}
