package app.audio

import app.core4.AudioButtonsManager
import app.di2.MusicFavoriteRepository
import app.home.SoundEffectsRepository
import app.player.PlayerSessionController
import app.player2.PlayerControls
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.mapToLatestFrom
import cast.session.RepeatModeLogger
import com.meldetor.shared.api.model.Category
import com.qualarel.zumba.api.model.AddToFavorites
import hu.akarnokd.rxjava.interop.RxJavaInterop
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import android.content.Intent
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.DateTimeUtils
import interop.toV1Observable
import qualarel.com.zumbacommons.audio.players.RepeatMode
import rx.Observer
import rx.Subscription
import rx.observers.Observers
import java.util.concurrent.TimeUnit

class AudioPlayerViewModel(
    private val audioSession: PlayerSessionController,
    val audioController: PlayerControls,
    private val musicFavoritesDao: MusicFavoriteRepository,
    soundEffectsDao: SoundEffectsRepository,
    uiScheduler: Scheduler,
    audioButtonsManager: AudioButtonsManager,
    private val repeatIssueDebugHelper: RepeatModeLogger
) {

    private val categorySelected: PublishSubject<Unit> = PublishSubject.create()
    private val repeatModeSubject: PublishSubject<Unit> = PublishSubject.create()

    private val disposables = CompositeSubscription()
    val playingStateChanges: Observable<Boolean> =
        audioSession.audioSessionManager.playerMediaSubject.distinctUntilChanged()
    val repeatModeObservable =
        audioSession.audioSessionManager.currentSessionId
            .switchMap { audioSession.audioSessionManager.audioPlayer.options.getRepeatModeFlow(it) }
            .observeOn(uiScheduler)

    /**
     * audio button clicks
     */
    val audioButtonClicks: Observable<Unit> =
        audioButtonsManager.buttonClicks

    /**
     * category selected events
     */
    val categorySelectedObservable: Observable<Unit> =
        categorySelected

    // ---- What AudioPlayerActivity reads (its presenter), on the live AudioSession / AudioPlayer / PlayerControls. ----

    private val session get() = audioSession.audioSessionManager
    private val mediaChanges: Observable<PlayerMedia?> get() = session.audioPlayer.playerMediaHolder.values()
    private val ui = uiScheduler

    /** The screen's own subscriptions (cleared with the screen's). */
    val subscriptions: Subscription get() = disposables

    /** The track playing now. */
    val currentTrack: Observable<AudioTrack> =
        (session.getCurrentSongChanges() as Observable<AudioTrack?>).filter { it != null }.map { it!! }.replay(1).refCount()

    /** Position of the active player (ms), polled each second while the screen listens. */
    private val positionMs: Observable<Long> = Observable.interval(0, 1, TimeUnit.SECONDS, ui)
        .map { session.audioPlayer.playersManager.activePlayer?.player?.currentPosition ?: 0L }

    class TrackMetadata(val subtitle: String?, val duration: Int)
    class PlaybackStatus(val isPrepared: Boolean, val isShuffleEnabled: Boolean)
    class PlayerServiceState(
        val errors: Observable<Throwable>,
        val metadata: Observable<TrackMetadata>,
        val playbackState: Observable<PlaybackStatus>,
    )
    class ViewState(
        val isPlaying: Boolean,
        val remainingTimeText: String,
        val durationText: String,
        val queue: List<AudioTrack>,
        val isSeekable: Boolean,
        val isCompleted: Boolean,
    )

    /** The player's state streams: errors, the track's metadata (duration in ms), prepared/shuffle. */
    class PlayerService(private val state: PlayerServiceState) {
        fun state(): PlayerServiceState = state
    }

    val playerService = PlayerService(
        PlayerServiceState(
            // Kotlin types without `?` so the screen's filterNonNull() hands on non-null values; null = no media.
            session.getErrorChanges().map { it as? Throwable } as Observable<Throwable>,
            (session.getCurrentSongChanges() as Observable<AudioTrack?>).map { track ->
                track?.let { TrackMetadata(it.mediaItem.displaySubtitle, it.mediaItem.durationMs().toInt()) }
            } as Observable<TrackMetadata>,
            // Play state and the session's shuffle changes (a shuffle tap while paused shows at once).
            Observable.combineLatest(
                session.isPlayingObservable,
                session.currentSessionId.switchMap { session.audioPlayer.options.getShuffleFlow(it) },
            ) { _, shuffle ->
                PlaybackStatus(session.audioPlayer.playerMediaHolder.value != null, shuffle == true)
            }.observeOn(ui),
        )
    )

    val viewState: Observable<ViewState> = Observable.combineLatest(
        session.isPlayingObservable, currentTrack, mediaChanges, positionMs
    ) { playing, track, media, position ->
        val durationMs = track.mediaItem.durationMs()
        ViewState(
            playing,
            "-" + DateTimeUtils.getTrackTime(((durationMs - position).coerceAtLeast(0L)) / 1000L),
            DateTimeUtils.getTrackTime(durationMs / 1000L),
            media?.audioTracks.orEmpty(),
            durationMs > 0,
            !playing && durationMs > 0 && position >= durationMs,
        )
    }.observeOn(ui).replay(1).refCount()

    /** Subscribing keeps the cast session listener registered while the screen is shown. */
    class PlaybackConnection(val events: io.reactivex.rxjava3.core.Observable<Any>)
    val playbackConnection = PlaybackConnection(audioSession.castHelper.sessions as io.reactivex.rxjava3.core.Observable<Any>)

    val coverUrl: Observable<String?> = currentTrack.map { it.mediaItem.image }
    val trackArtist: Observable<String?> = currentTrack.map { (it.mediaItem as? MusicItem)?.artist?.name }
    val albumName: Observable<String?> = currentTrack.map { it.mediaItem.displaySubtitle }
    val favorite: Observable<Boolean> =
        currentTrack.switchMap { toV1Observable(musicFavoritesDao.isFavorite(it.mediaItem.mediaId), io.reactivex.rxjava3.core.BackpressureStrategy.LATEST) as Observable<Boolean> }

    fun toQueueItems(queue: List<AudioTrack>): List<AudioTrack> = queue

    /** The session ended (its media cleared): the full player closes. */
    val closeEvents: Observable<Unit> = mediaChanges.skip(1).filter { it == null }.map { }

    /** Seek bar position (ms) and its text. */
    val progress: Observable<Pair<Int, String>> =
        positionMs.map { it.toInt() to DateTimeUtils.getTrackTime(it / 1000L) }.observeOn(ui)

    val nextEnabled: Observable<Boolean> = Observable.combineLatest(currentTrack, mediaChanges) { track, media ->
        val tracks = media?.audioTracks.orEmpty()
        tracks.indexOfFirst { it.id == track.id } < tracks.size - 1
    }.observeOn(ui)

    val loadingVisible: Observable<Boolean> = session.audioPlayer.playersManager.activePlayerChanges
        .switchMap { player ->
            if (player == null) Observable.just(false)
            else toV1Observable(player.getPlayerEvents().isLoading, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST).map { it == true }
        }.observeOn(ui)

    fun onSeek(positionMs: Int) = audioController.seekTo(positionMs.toLong())

    /** Share intents for the screen to start (nothing on this screen asks for one yet). */
    val shareEvents: PublishSubject<Intent> = PublishSubject.create()

    /** A finished track goes back to its start. */
    val completedObserver: Observer<Boolean> = Observers.create { audioController.seekTo(0L) }

    val errorMessages: Observable<String> = session.getErrorChanges().map { (it as? Throwable)?.message }.filter { it != null }.map { it!! }

    private val castChanges: Observable<Any?> =
        toV1Observable(audioSession.castHelper.sessions as io.reactivex.rxjava3.core.Observable<Any>, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            .map { it as Any? }.startWith(null as Any?)
    val castDeviceName: Observable<String?> = castChanges.map { audioSession.castHelper.currentDeviceName() }
    val castConnected: Observable<Boolean> = castChanges.map { audioSession.castHelper.currentSession()?.isConnected == true }

    val playingFrom: Observable<String?> = mediaChanges.map { it?.mediaContainerMeta?.title }

    val forwardClicks: Observer<Void?> = Observers.create { seekBy(10_000L) }
    val backwardClicks: Observer<Void?> = Observers.create { seekBy(-10_000L) }
    val replayClicks: Observer<Void?> = Observers.create { audioController.seekTo(0L); audioController.play() }

    private fun seekBy(deltaMs: Long) {
        val position = session.audioPlayer.playersManager.activePlayer?.player?.currentPosition ?: return
        audioController.seekTo((position + deltaMs).coerceAtLeast(0L))
    }

    fun onPlayPauseClick() = audioController.playOrPause()
    fun onNextClick() = audioController.next()

    /** Moves to the next repeat mode (off, all, one) for the current session. */
    fun onRepeatClick(selected: Boolean) {
        val sessionId = session.currentSessionId.value
        val current = session.audioPlayer.options.getRepeatMode(sessionId) as RepeatMode
        val next = RepeatMode.values()[(current.ordinal + 1) % RepeatMode.values().size]
        audioController.setRepeatMode(next, sessionId)
        repeatIssueDebugHelper.logRepeatMode(next, sessionId)
    }

    /** The love button: adds the track to the favourites, or removes it when it is one (sent while [favoriteResults] is subscribed). */
    val favoriteResults = musicFavoritesDao.sharedFavorites
    fun onFavoriteClick(track: AudioTrack) =
        (track.mediaItem as? MusicItem)?.let { musicFavoritesDao.favoriteDispatcher.onNext(AddToFavorites.fromMusicItem(it)) }

    /** The shuffle button toggles shuffle for the current playlist or category session. */
    fun onShuffleClick() = audioController.shufflePlaylistOrCategory(session.currentSessionId.value)

    /** The queue button: the track it was pressed on, for the screen's listeners. */
    val queueClicks: PublishSubject<AudioTrack> = PublishSubject.create()
    fun onQueueClick(track: AudioTrack) = queueClicks.onNext(track)

    /** The cast button was pressed (the route chooser itself is the media route button's). */
    val castClicks: PublishSubject<Unit> = PublishSubject.create()
    fun onCastClick() = castClicks.onNext(Unit)

    /** The cast device went away: playback does not carry on by itself on the phone. */
    fun onCastDisconnected() = audioController.pause()
}
