// Out of the build: members of AudioPlayerViewModel written against another version's session API
// (PlayerSessionController.playerState, PlaybackState, MusicItem.Section, MediaSource, Song, SoundEffectsItems exist nowhere).
// Nothing reads them (AudioPlayerActivity reads the members at the end of AudioPlayerViewModel). Kept verbatim.
package app.audio

private class AudioPlayerViewModelUncalled {
    private val categoryClicks: PublishSubject<MusicItem.Section> = PublishSubject.create()
    private val favoriteClicks: PublishSubject<MusicItem.PlayItem> = PublishSubject.create()
    private val selectedCategorySubject: PublishSubject<Category> = PublishSubject.create()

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
