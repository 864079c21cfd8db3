/*
 * Wires player controls, track requests and queue changes to the players manager through Rx
 * subscriptions that attachPlayerView sets up. A track request flows from
 * trackSelector.trackRequests into playbackSubject, becomes trackEvents, and then passes through
 * prepareVideoAt into prepareTrackAtPosition, which prepares that queue index on the current
 * player or, if none, the local player. A new queue also feeds prepareVideoAt. Control events are
 * dropped while playerView is null. Subjects are PublishSubjects, so anything emitted before
 * attachPlayerView subscribes is lost.
 */
package app.factory2

import android.content.Context
import androidx.media3.ui.PlayerView
import androidx.media3.cast.CastPlayer
import androidx.media3.common.ForwardingPlayer
import androidx.media3.exoplayer.ExoPlayer
import rx.adapter.ObservableVariable
import app.cast.listener.PlaybackController
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin
import app.player2.PlayerControls as AudioPlayerControls
import com.qualarel.zumba.session.MediaSessionHolder
import app.tracing.describedBy
import app.video.VideoTrack
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.logEvents
import com.qualarel.zumba.extensions.mapToFirstFrom
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.toUnit
import cast.session.CastSessionRepository
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import video.player.rx.VideoPlaybackBindings
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.BackpressureStrategy

class VideoPlayerController(
    val playersManager: VideoPlayersManager,
    val controller: PlayerControls,
    private val audioController: AudioPlayerControls,
    private val castHelper: CastSessionRepository,
    mediaAdmin: MediaAdmin,
    private val mediaSessionHolder: MediaSessionHolder,
    private val uiScheduler: Scheduler,
    private val context: Context,
) {
    /**
     * replay(1).refCount() shares one upstream subscription among all subscribers and hands late
     * subscribers the last value; the upstream is released when the last subscriber leaves.
     */
    private val castAvailable: Observable<Boolean> =
        mediaAdmin.canPlayMedia()
            .replay(1)
            .refCount()

    /**
     * Set by attachPlayerView; filterEnabled reads it to gate every control stream.
     */
    var playerView: PlayerView? = null

    /**
     * Reset to 0 on each prepared index and on each manager state with playerType 1.
     */
    @Volatile var retryCount = 0

    /**
     * Carries the queue indexes requested by trackSelector; -1 means no track.
     */
    private val playbackSubject = PublishSubject.create<Int>()
    val queueHolder = ObservableVariable<VideoPlayerQueue?>(null)
    val disposables = CompositeSubscription()
    /**
     * Pairs a queue index with whether playback should start after preparing.
     */
    private val prepareTrackAtPosition = PublishSubject.create<Pair<Int, Boolean>>()
    private val playbackFullyFinishedSubject = PublishSubject.create<Unit>()
    /**
     * The bindings receive queue changes already moved to uiScheduler.
     */
    val trackSelector = VideoPlaybackBindings(playersManager, queueHolder.subject.observeOn(uiScheduler))
    private val nextSubject: Observable<Unit> = PublishSubject.create()
    val finishedEvents: Observable<Unit> = playbackFullyFinishedSubject

    /** The player's streams that VideoSession reads. */
    val streams = VideoPlayerStreams(playersManager)

    /** The stop control events: VideoSession's stop signal. */
    val stopSignal: Observable<Any>
        get() = controller.stopEvents

    /**
     * Events arriving before a view is attached are discarded, not buffered.
     */
    private fun <T> Observable<T>.filterEnabled(): Observable<T> = filter {
        playerView != null
    }

    /**
     * Throws NullPointerException when no queue has been set, so only call it once queueHolder
     * holds a queue.
     */
    val currentVideoTracks: List<VideoTrack>
        get() = queueHolder.value!!.videoTracks

    private fun <T> Observable<T>.logNext(): Observable<T> = doOnNext {
        logDebug("event2 $it")
    }


    /**
     * The index must be within the current queue's videoTracks, because the prepare subscriber
     * indexes that list directly.
     */
    fun prepareVideoAt(index: Int, isPlaying: Boolean) {
        logDebug("prepareVideoAt($index)")
        prepareTrackAtPosition.onNext(index to isPlaying)
    }

    /**
     * Each subscription joins disposables, so clearing disposables ends them all together.
     */
    private fun <D> Observable<D>.subscribeTracked(onNext: (D) -> Unit) {
        subscribe { onNext(it) }.addTo(disposables)
    }

    /**
     * Each requested index is held until queueHolder.subject emits, then passed on once (take(1)).
     * Indexes of -1 are dropped, and share() keeps a single upstream for all subscribers.
     */
    private val trackEvents: Observable<Int> =
        playbackSubject
            .observeOn(uiScheduler)
            .logNext()
            .flatMap { currentIndex ->
                queueHolder.subject.map {
                    currentIndex
                }.take(1)
            }
            .filter { it != -1 }
            .callOnNext { currentIndex ->
            }
            .share()

    /**
     * Any presenter state change becomes a Unit event, shared by its subscribers.
     */
    val playerEvents: Observable<Unit> =
        trackSelector
            .presenterState.let { it as Observable<Any?> }
            .toUnit()
            .share()

    /**
     * Emits true when the prepared index is not the last track. With 3 tracks, index 1 gives 1 <
     * 2, true; index 2 gives false. Indexes prepared before any non-null queue arrives are dropped
     * by withLatestFrom. The stream starts with false and replays its latest value.
     */
    val nextEnabledEvents: Observable<Boolean> = prepareTrackAtPosition
        .map { it.first }
        .withLatestFrom(queueHolder.subject.filterNonNull())
        { index, queue ->
            index to queue
        }
        .map { (index, queue) ->
            index < queue!!.videoTracks.size - 1
        }
        .startWith(false)
        .logEvents("shouldEnableNextButton", "VideoPlayer")
        .replay(1)
        .refCount()

    /** The players manager, whose play / pause / seekTo act on the current player. */
    val player: VideoPlayersManager get() = playersManager

    /** Shows [player] in the attached player view. */
    fun setPlayer(player: androidx.media3.common.Player?) {
        // Does nothing while no view is attached.
        playerView?.player = player
    }

    /**
     * Every call adds a full new set of subscriptions to disposables and
     * playersManager.disposables.
     */
    fun attachPlayerView(playerView: PlayerView) {
        this.playerView = playerView

        // Builds the local and optional remote playback controllers and binds the local player to the view
        val exoPlayer = playersManager.localPlayerProvider.get() as ExoPlayer
        val playerListener = playersManager.logger
        playersManager.localPlayer = PlaybackController(exoPlayer, playersManager.dataSourceFactory, playerListener)
        // Cast providers must return a ForwardingPlayer that wraps a CastPlayer, otherwise the
        // cast throws; a null provider result leaves that controller null.
        playersManager.chromecastPlayer = playersManager.chromecastPlayerProvider.get()?.let { PlaybackController((it as ForwardingPlayer).wrappedPlayer as CastPlayer, playerListener) }
        playersManager.firePlayer = playersManager.firePlayerProvider.get()?.let { PlaybackController((it as ForwardingPlayer).wrappedPlayer as CastPlayer, playerListener) }
        playerView.player = exoPlayer

        // Each closed flag is copied onto every client the data source factory has created.
        val closeClientsHandler = VideoPlayersManagerHandler(playersManager, 0)
        playersManager.clientsClosedFlags
            .subscribe { closeClientsHandler(it) }
            .addTo(playersManager.disposables)

        val castSessionHandler = VideoPlayersManagerHandler(playersManager, 1)
        val castPlayerSwitchHandler = VideoPlayersManagerHandler(playersManager, 2)
        // Handler 1 maps each session event to an availability stream, and flatMap merges these.
        // distinctUntilChanged lets handler 2 switch players only when availability actually
        // flips.
        interop.toV1Observable(playersManager.castHelper.connectionState, BackpressureStrategy.BUFFER)
            .flatMap { castSessionHandler(it) as Observable<Boolean> }
            .distinctUntilChanged()
            .subscribeOn(playersManager.uiScheduler)
            .observeOn(playersManager.uiScheduler)
            .logEvents("isCastSessionAvailable", "VideoPlayersManager")
            .subscribe { castPlayerSwitchHandler(it) }
            .addTo(playersManager.disposables)

        // The bindings' next / previous requests (queue indexes, -1 for none) are the track events' source.
        trackSelector.trackRequests
            .subscribeTracked { playbackSubject.onNext(it) }

        // A requested track pings the video status, then is prepared and played.
        trackEvents
            .observeOn(uiScheduler)
            .callOnNext {
                trackSelector.pingVideoStatus()
            }
            .subscribeTracked {
                prepareVideoAt(it, true)
            }

        // retryCount is reset before the track lookup. Before any player is current, the local
        // player takes the track.
        prepareTrackAtPosition
            .callOnNext {
                retryCount = 0
            }
            .map { (index, isPlaying) ->
                currentVideoTracks[index] to isPlaying
            }
            .subscribeTracked { (track, isPlaying) ->
                (playersManager.currentPlayer ?: playersManager.localPlayer)?.let { playersManager.preparePlayer(track, it, isPlaying) }
            }

        // Each new queue binds its media: its initial track is prepared and plays (an initial track not found gives
        // -1, coerced to 0 so the first track plays).
        queueHolder.subject
            .filterNonNull()
            .observeOn(uiScheduler)
            .subscribeTracked { queue ->
                prepareVideoAt(queue!!.videoTracks.indexOfFirst { it.id == queue.initialTrackId }.coerceAtLeast(0), true)
            }

        // While a view is attached, player events combined with the video status signal
        // finishedEvents.
        playerEvents
            .filterEnabled()
            .mapToLatestFrom(trackSelector.videoStatusStream as Observable<Any?>)
            .observeOn(uiScheduler)
            .subscribeTracked {
                playbackFullyFinishedSubject.onNext(Unit)
            }

        // "playOrPause" events start playback through play(false), and only pass when
        // castAvailable allows it through passIfTrue.
        controller.startFlowable
            .filterEnabled()
            .describedBy(PlayerValueMapper(0))
            .logNext()
            .passIfTrue(castAvailable)
            .observeOn(uiScheduler)
            .subscribeTracked {
                playersManager.play(false)
            }

        controller.playFlowable
            .filterEnabled()
            .describedBy(PlayerValueMapper(5))
            .logNext()
            .passIfTrue(castAvailable)
            .observeOn(uiScheduler)
            .subscribeTracked {
                playersManager.play()
            }

        controller.pauseFlowable
            .filterEnabled()
            .describedBy(PlayerValueMapper(6))
            .observeOn(uiScheduler)
            .subscribeTracked {
                playersManager.pause()
            }

        // Stopping detaches the player from the view, but playerView stays set, so later control
        // events still pass filterEnabled.
        controller.stopEvents
            .filterEnabled()
            .describedBy(PlayerValueMapper(7))
            .observeOn(uiScheduler)
            .subscribeTracked {
                playersManager.stop()
                trackSelector.disconnectMedia()
                this.playerView?.player = null
            }

        controller.nextEvents
            .filterEnabled()
            .describedBy(PlayerValueMapper(8))
            .subscribeTracked {
                trackSelector.nextVideo()
            }

        // Reads the current video status before requesting the previous track.
        controller.previousEvents
            .filterEnabled()
            .mapToFirstFrom(trackSelector.videoStatusStream as Observable<Any?>)
            .describedBy(PlayerValueMapper(1))
            .subscribeTracked {
                trackSelector.previousVideo()
            }

        controller.seekToEvents
            .filterEnabled()
            .describedBy(PlayerValueMapper(2))
            .observeOn(uiScheduler)
            .subscribeTracked {
                playersManager.seekTo(it)
            }

        controller.speedEvents
            .filterEnabled()
            .describedBy(PlayerValueMapper(3))
            .observeOn(uiScheduler)
            .subscribeTracked {
                playersManager.setSpeed(it)
            }

        // Treats the latest status as a position in milliseconds and steps back SEEK_STEP_MS. From
        // 25000 this seeks to 15000; from 4000 it passes -6000 as is.
        controller.seekFlowable
            .filterEnabled()
            .mapToLatestFrom(trackSelector.videoStatusStream as Observable<Long>)
            .describedBy(PlayerValueMapper(4))
            .observeOn(uiScheduler)
            .subscribeTracked { position ->
                playersManager.seekTo(position - SEEK_STEP_MS)
            }

        // Only states with playerType 1 reset the retry count, and they ping the status only while
        // a player is on the view.
        playersManager.stateObservable
            .filter { it?.playerType == 1 }
            .callOnNext {
                retryCount = 0
            }
            .filter {
                this.playerView?.player != null
            }
            .subscribeTracked {
                trackSelector.pingVideoStatus()
            }

        // Each time cast becomes available, the video status is refreshed.
        castAvailable
            .filter { it }
            .subscribeTracked {
                trackSelector.pingVideoStatus()
            }

        // Each non-null media session refreshes the video status.
        mediaSessionHolder.sessions
            .filter { it != null }
            .subscribeTracked {
                trackSelector.pingVideoStatus()
            }
    }

    companion object {
        val DEFAULT_INDEX = 0
        /**
         * 10 seconds, which is 10000 ms.
         */
        val SEEK_STEP_MS = TimeUnit.SECONDS.toMillis(10L)

        /**
         * Debug lines go to the Crashlytics log with a "VideoPlayer: " prefix.
         */
        fun logDebug(msg: String) {
            FirebaseCrashlytics.getInstance().log("VideoPlayer: $msg")
        }
    }
}
