/*
 * Runs one of six actions on a PlayerSessionController1, chosen by type, for the value passed to
 * invoke. Types 0, 3 and 4 forward a shuffle flag or a queue item to the player's analytics. Type
 * 1 builds three analytics subscriptions over the media session and adds them, together with a
 * subscription to session-manager events, to the CombinedStream it receives. Type 2 is the event
 * handler that type 1 attaches to those events, and it starts, restarts or stops the local server.
 * Type 5 turns a track into a progress stream, and any other type returns null.
 */
package app.player

import app.adapters.StreamFunction
import app.bridge.FlowBridge
import app.dispatch5.MultiAdapter
import app.events.BaseInterface
import app.events.IdleEvent
import app.remote.PlaybackStarted
import app.remote.RouteEvent
import com.qualarel.zumba.cast.SessionEvent
import app.remote.SessionEventOne
import app.remote.SessionEventThree
import app.remote.SessionEventTwo
import app.functions.FunctionAdapter
import app.player2.PlayersManager
import app.operators.DistinctHolder
import app.player5.PlayerEventHandler
import app.player5.PlaylistMapperFunction
import qualarel.com.zumbacommons.audio.players.RepeatMode as QueueItem
import app.rxbridge.OverflowStrategy
import app.rxbridge.StreamConverters
import app.scalar.ConstantObservable
import app.server.LocalServer
import app.stream.Stream
import app.subscriptions.CombinedStream
import app.tracking.EventCategory
import app.tracks.PlayerTrackMapper
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.mapToFirstFrom
import com.meldetor.player.audio.model.AudioTrack
import kotlin.Pair

// Branches of PlayerActionHandler that nothing in the build selects (PlaylistTempoModel builds 6; 2 is built only
// by branch 1, which nothing builds). Moved verbatim; this file stays out of the build.
private class PlayerActionHandlerUncalled(val player: PlayerSessionController1, val type: Int) {
    fun invoke(o: Any?): Any? {
        if(type==0){
            val shuffle:Boolean = o as Boolean
            val analytics = this.player.playerAnalytics
            // The flag only selects which of two event names is tracked under the PLAYLIST
            // category.
            analytics.tracker.trackEvent(EventCategory.PLAYLIST, if (shuffle) "shuffle_mode_on" else "shuffle_mode_off")
            return Unit
        }
        if(type==1){
            val subscription:CombinedStream = o as CombinedStream
            val analytics = this.player.playerAnalytics
            val session = analytics.mediaSession
            // Playback states pass through PlaylistMapperFunction kind 2 as a filter and
            // PlayerEventHandler kind 14 as a switchMap. They are then combined with
            // analytics.stateSource and consumed by PlayerEventHandler kind 5.
            val first = session.playbackStates
                .filter(FunctionAdapter(PlaylistMapperFunction(2), 10))
                .switchMap(FunctionAdapter(PlayerEventHandler(analytics, 0), 14))
                .mapToFirstFrom(StreamConverters.toStream(analytics.stateSource))
                .subscribe(FunctionAdapter(PlayerEventHandler(analytics, 5), 15))
            val queueState = session.queueState
            // The same DistinctHolder instance is lifted into both queue-item chains. The third
            // chain also drops nulls before its filter and map stages.
            val distinct = DistinctHolder.INSTANCE
            val second = (queueState.items as Stream)
                .lift(distinct)
                .doOnNext(FunctionAdapter(PlayerEventHandler(analytics, 6), 16))
                .subscribe(FunctionAdapter(PlayerEventHandler(analytics, 1), 8))
            val third = (queueState.items as Stream)
                .lift(distinct)
                .filterNonNull()
                .filter(FunctionAdapter(PlayerEventHandler(analytics, 2), 9))
                .map(FunctionAdapter(PlayerEventHandler(analytics, 3), 12))
                .subscribe(FunctionAdapter(PlayerEventHandler(analytics, 4), 13))
            val observ:CombinedStream = CombinedStream(arrayOf(first, second, third))
            val altConfig = FlowBridge.asStream(this.player.sessionManager.events, OverflowStrategy.BUFFER)
            // The events subscription is handled by this same class with type 2, so server
            // lifecycle follows session events once type 1 has run.
            val options:MultiAdapter = MultiAdapter(PlayerActionHandler(this.player, 2), 25)
            // All four subscriptions are handed to the caller's CombinedStream rather than kept
            // here.
            subscription.addAll(observ, altConfig.subscribe(options))
            return Unit
        }
        if(type==2){
            val pos:SessionEvent = o as SessionEvent
            // PlaybackStarted and BaseInterface events start the server only when it looks down.
            // The three SessionEvent kinds stop it. RouteEvent and IdleEvent are ignored, and any
            // other event throws NoWhenBranchMatchedException.
            if((pos is PlaybackStarted) || (pos is BaseInterface)){
                val server:LocalServer = this.player.localServer
                // Restart the server when it is missing, closed or its thread has died
                if((server.serverSocket==null) || (server.serverThread==null) || server.serverSocket.isClosed() || !server.serverThread.isAlive()){
                    // Stopping first tears down whatever half-running socket or thread remains
                    // before start creates new ones.
                    this.player.localServer.stop()
                    this.player.localServer.start()
                }
            }
            else if((pos is SessionEventOne) || (pos is SessionEventTwo) || (pos is SessionEventThree)){
                this.player.localServer.stop()
            }
            else if(!(pos is RouteEvent) && !(pos is IdleEvent)){
                throw NoWhenBranchMatchedException()
            }
            return Unit
        }
        if(type==3){
            val pos:QueueItem = o as QueueItem
            this.player.playerAnalytics.onQueueItem(pos)
            return Unit
        }
        if(type==4){
            val item:QueueItem = o as QueueItem
            this.player.playerAnalytics.onQueueItem(item)
            return Unit
        }
        if(type==5){
            val track:AudioTrack? = o as AudioTrack?
            val sTrack:Stream
            if(track==null){
                // A null track yields a constant (0f, "") pair instead of a progress stream.
                sTrack = ConstantObservable(Pair(0f, ""))
            }
            else{
                // Each progress value is mapped through PlayerTrackMapper kind 0 bound to this
                // track.
                sTrack = (this.player.getAudioModule().trackProgress as Stream).map(StreamFunction(PlayerTrackMapper(track,0), 15))
            }
            return sTrack
        }
        return null
    }
}
