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
import hu.akarnokd.rxjava.interop.RxJavaInterop
import app.util.BackpressureStrategy
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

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
    private val categoryClicks: PublishSubject<MusicItem.Section> = PublishSubject.create()
    private val favoriteClicks: PublishSubject<MusicItem.PlayItem> = PublishSubject.create()
    private val selectedCategorySubject: PublishSubject<Category> = PublishSubject.create()
    private val repeatModeSubject: PublishSubject<Unit> = PublishSubject.create()

    private val disposables = CompositeSubscription()

    val playbackState = audioSession.playerState.trackStream
        .map { it.nullable }
        .filterNonNull()
        .replay(1).refCount()

    val isFavorite: Observable<Boolean> = playbackState
        .map { it.trackId }
        .switchMap { musicFavoritesDao.isFavorite(it) }

    /**
     * current playing track
     */
    val playbackNotifications: Observable<PlaybackState> =
        audioSession.playerState.trackStream.filterNonNull().replay(1).refCount()
            .observeOn(uiScheduler)

    /**
     * current playback state
     */
    val queue: Observable<List<PlaybackState>?> = audioSession.playerState.stateStream

    /**
     * current playback position
     */
    val playbackPosition: Observable<Long> = playbackState.map {
        (it as? PlaybackState.StreamableMedia)?.contentPositionMs ?: 0L
    }

    /**
     * current track duration
     */
    val trackDuration: Observable<Long> = playbackState.map {
        (it as? PlaybackState.StreamableMedia)?.durationMs ?: 0L
    }

    /**
     * is shuffle enabled
     */
    val shuffleState: Observable<Boolean> = playbackState.map {
        it.hasShuffle
    }

    val playingStateChanges: Observable<Boolean> =
        audioSession.audioSessionManager.playerMediaSubject.distinctUntilChanged()
    val repeatModeObservable =
        audioSession.audioSessionManager.currentSessionId
            .switchMap { audioController.repeatMode(it) }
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

    /**
     * categories of the current media source
     */
    val filteredCategories: Observable<List<Category>> =
        with(audioSession.playerState) { source as BehaviorSubject<MediaSource> }.filterNonNull()
            .map { it.categories }
            .filterNonNull()

    val categoryMapping =
        categoryClicks.mapToLatestFrom(playbackState)

    val categoryTracks: Observable<Song?> = selectedCategorySubject.withLatestFrom(
        playbackState
    ) { category, playbackState -> category to playbackState }
        .filter { it.first in it.second.logicalCategories }
        .map { it.first.songs.shuffled().first() }

    /**
     * music sound effects
     */
    val soundEffectTracks: Observable<List<SoundEffectsItems?>> =
        RxJavaInterop.toV1Observable(
            soundEffectsDao
                .soundEffects
                .map { it.nullable }
                .share(),
            BackpressureStrategy.BUFFER
        )
            .observeOn(uiScheduler)

    init {
        disposables.addAll(
            // handle love / unlove button
            favoriteClicks
                .mapToLatestFrom(playbackState)
                .map { it.nullable }
                .subscribe(musicFavoritesDao.toggleFavorites::onNext),
            // handle repeat button
            repeatModeSubject.mapToLatestFrom(repeatModeObservable)
                .map { it.toggle() }
                .withLatestFrom(audioSession.audioSessionManager.currentSessionId) { repeat, sessionId ->
                    repeat to sessionId
                }
                .callOnNext { audioSession.playerState.setRepeat(it.first) }
                .subscribe { repeatIssueDebugHelper.logRepeatMode(it.first, it.second) }
        )
    }
}
