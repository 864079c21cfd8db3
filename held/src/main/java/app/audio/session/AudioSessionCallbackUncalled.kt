// The stream wiring of the track-player engine of another version, which AudioSessionCallback kind 8 ran for a new
// session; moved verbatim (the live app.player2.AudioPlayer has none of these members). Out of the build.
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
 * Connects each player input to its handlers: each step receives a PlayerFunctions,
 * PlayerOperators or PlayerHandlers built from player and a kind number, and every chain ends with
 * v and addTo(subscriptions).
 */
fun wireAudioPlayerStreams(player: Any, subscriptions: Any) {
                        // The holder's observe() stream is read four times: three times as the
                        // second input of a LatestCombiners combiner, for media updates,
                        // prepare-at-position requests and queue updates, and once on its own for
                        // PlayerFunctions kinds 7 and 8.
                        val sessionIdHolder = player.sessionId
                        player.mediaUpdates
                            .B(sessionIdHolder.observe(), Function2Adapter(LatestCombiners.mediaWithSessionId))
                            .v(RxFunctionAdapter(2, PlayerFunctions(player, 5)))
                            .addTo(subscriptions)

                        // prepared feeds two chains below: its onlySuccess side leads to loading
                        // and its onlyError side joins the merged error handler, so both read the
                        // single p() result.
                        val prepared = player.prepareTrackAtPosition
                            .B(sessionIdHolder.observe(), Function2Adapter(LatestCombiners.positionWithSessionId))
                            .f(RxFunctionAdapter(9, PlayerFunctions(player, 14)))
                            .x(RxFunctionAdapter(10, PlayerFunctions(player, 15)))
                            .mapSuccess(PlayerFunctions(player, 16))
                            .p()
                        // scheduler goes to n on the load and queue chains and on every request
                        // chain, and to the 300 ms step on next requests. It is not given to the
                        // media, selection, connection-event, session-id or readiness chains.
                        val scheduler = player.scheduler
                        // loaded splits the same way as prepared: PlayerFunctions kind 17 runs
                        // under tryCatch, successes go to kind 18, and errors join those of
                        // prepared in kind 19.
                        val loaded = prepared.onlySuccess()
                            .n(scheduler)
                            .tryCatch(PlayerFunctions(player, 17))
                            .p()
                        loaded.onlySuccess()
                            .v(RxFunctionAdapter(11, PlayerFunctions(player, 18)))
                            .addTo(subscriptions)
                        Observable.merge(prepared.onlyError(), loaded.onlyError())
                            .v(RxFunctionAdapter(12, PlayerFunctions(player, 19)))
                            .addTo(subscriptions)

                        // Track selections follow the same success and error split: x,
                        // filterSuccess and mapSuccess with kinds 9 to 11, then kind 12 under
                        // tryCatch, with errors from both stages meeting in kind 13.
                        val selected = player.trackSelections
                            .x(RxFunctionAdapter(6, PlayerFunctions(player, 9)))
                            .filterSuccess(PlayerFunctions(player, 10))
                            .mapSuccess(PlayerFunctions(player, 11))
                            .p()
                        val selectedResult = selected.onlySuccess()
                            .tryCatch(PlayerFunctions(player, 12))
                            .p()
                        Observable.merge(selected.onlyError(), selectedResult.onlyError())
                            .v(RxFunctionAdapter(8, PlayerFunctions(player, 13)))
                            .addTo(subscriptions)

                        val queueUpdates = player.queueUpdates
                        val queueOperator = PlayerOperators(player, 4)
                        // A queue source that is a ScalarSynchronousObservable, RxJava 1's
                        // single-value source, is paired with queueOperator through u_2, and any
                        // other source through Gk.t_2; either way Observable.unsafeCreate yields
                        // the Observable used below.
                        val concatenated = if (queueUpdates is ScalarSynchronousObservable<*>) {
                            Observable.unsafeCreate(u_2(0, queueUpdates, queueOperator))
                        } else {
                            Observable.unsafeCreate(Gk.t_2(queueUpdates, queueOperator, 0))
                        }
                        // The queue chain is paired with the session id and passed through
                        // n(scheduler) before whileActive wraps it; PlayerHandlers kind 1 handles
                        // the result.
                        player.whileActive(
                            concatenated
                                .B(sessionIdHolder.observe(), Function2Adapter(LatestCombiners.queueWithSessionId))
                                .n(scheduler)
                        )
                            .v(RxFunctionAdapter(22, PlayerHandlers(player, 1)))
                            .addTo(subscriptions)

                        // Playback errors and playback endings each call events() afresh and pass
                        // g then v, with PlayerOperators kinds 0 and 1 or kinds 2 and 3; kind 4 is
                        // the queue operator above.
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
                        // Next requests are mapped by kind 21 inside whileActive, then given a 300
                        // millisecond setting on scheduler through j; previous requests below skip
                        // that step.
                        val nextRequests = player.whileActive(player.mapWith(actions.nextRequests, PlayerFunctions(player, 21)))
                            .j(T0_2(300L, scheduler, TimeUnit.MILLISECONDS))
                        val isReady = player.isReady
                        // Next and previous requests both pass withConnection and
                        // passIfTrue(isReady), and isReady also gets its own chain at the end of
                        // this function.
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
                        // Each track request takes the first value of playbackState.tracks, and at
                        // mapWith below the first value of storedTracks. This cast, and the one on
                        // position below, throws ClassCastException if the property holds another
                        // type.
                        val trackRequests = player.whileActive(actions.trackRequests)
                            .mapToFirstFrom(playbackState.tracks as Observable<*>)
                        val tracksSource = AudioTracksSource(player)
                        val trackStore = player.trackStore
                        val database = trackStore.database as TrackDatabase
                        // Database changes are mapped by TrackMappers kind 16 in an RxJava 3
                        // ObservableMap, and observeOn delivers them on the database's scheduler
                        // rather than the player's.
                        val changes = ObservableMap(database.changes, Rx3FunctionAdapter(TrackMappers(16), 16))
                            .observeOn(database.scheduler)
                        // The changes go to gi.d_2.M with BackpressureStrategy.LATEST, then to
                        // y(1), then to k with TrackStoreMappers kind 24, which is built from both
                        // tracksSource and trackStore.
                        val storedTracks = gi.d_2.M(changes, BackpressureStrategy.LATEST)
                            .y(1)
                            .k(a0_2(TrackStoreMappers(24, tracksSource, trackStore), 27))
                        player.mapWith(trackRequests.withFirstValueFrom(storedTracks), CommonMappers(10))
                            .n(scheduler)
                            .v(RxFunctionAdapter(20, PlayerFunctions(player, 29)))
                            .addTo(subscriptions)

                        // Stop, seek, position and repeat requests each sit inside whileActive and
                        // pass n(scheduler); only seek is mapped first, by kind 22, and only
                        // position reads the first playback position.
                        player.whileActive(actions.stopRequests)
                            .n(scheduler)
                            .v(RxFunctionAdapter(13, PlayerHandlers(player, 0)))
                            .addTo(subscriptions)
                        player.mapWith(player.whileActive(actions.seekRequests), PlayerFunctions(player, 22))
                            .n(scheduler)
                            .v(RxFunctionAdapter(14, PlayerFunctions(player, 23)))
                            .addTo(subscriptions)
                        val position = playbackState.position as Observable<*>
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
                        // isReady passes two g steps, with PlayerFunctions kind 1 and then
                        // CommonMappers kind 8, before kind 2 handles it.
                        isReady
                            .g(RxCallbackAdapter(PlayerFunctions(player, 1), 26))
                            .g(RxCallbackAdapter(CommonMappers(8), 27))
                            .v(RxCallbackAdapter(PlayerFunctions(player, 2), 28))
                            .addTo(subscriptions)
}
