/*
 * Builds the reactive state of a playlist details screen from one playlist id. One shared stream
 * of load results from the playlist repository feeds the title, image, success, video-presence,
 * row and share outputs. Input subjects for refresh, delete, rename, share and play are paired
 * with the latest playlist and turned into repository calls or queue actions. The loading and
 * error outputs merge the initial load with the refresh and delete results. Everything is wired
 * once in init, each Observable built there ends with observeOn(uiScheduler), and the getters
 * below init re-expose the same objects under other names.
 */
package app.playback2

import app.playback2.PlaylistDetailsActions as PlaylistActionHandler

import app.analytics2.AnalyticsTracker
import app.either.ObservableExtensions
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.video2.VideoPlayerQueueStore

import app.playback2.LoadingStreams
import app.playback2.PairingStreams
import com.meldetor.shared.api.model.PlaylistListable

import defaults.DefaultValue
import options.OrElseFunction
import player.PlaylistEventMapper
import player.QueueActionFunction
import playlists.FavoriteVideoRepository
import playlists.PlaylistDaoFunction
import playlists.PlaylistRepository
import rating.cache.VideoRatingSource
import app.either.Either
import com.qualarel.zumba.api.model.PlaylistWithVideos
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject as Subject
import app.preferences.UserPreferences2
import managers.adapter.AdapterItem

/**
 * Only ratingsProvider and analytics stay as properties. The other constructor arguments are used
 * only while init builds the streams.
 */
class PlaylistViewModel(
    playlistId: Long,
    typeTagEnabled: Boolean,
    playerQueueHolder: VideoPlayerQueueStore,
    videoPlaylistsDao: PlaylistRepository,
    favoritesDao: FavoriteVideoRepository,
    userPreferences: UserPreferences,
    uiScheduler: Scheduler,
    fixedScheduler: Scheduler,
    val ratingsProvider: VideoRatingSource,
    val analytics: AnalyticsTracker,
) {
    /**
     * Each PlaylistListable pushed here is mapped by PlaylistMapper(6) to an option of its id and
     * joins the play requests.
     */
    val playVideoRequests: Subject<PlaylistListable>
    val requestFavoriteSubject: Subject<Unit>
    val requestTypChangedSubject: Subject<Unit>
    val refreshSubject: Subject<Unit>
    val playlistTitle: Observable<*>
    val playlistImage: Observable<*>
    val playlistSuccess: Observable<*>
    val isLoading: Observable<*>
    val errors: Observable<*>
    val playlistHasAnyVideos: Observable<*>
    val favoriteAction: Observable<*>
    val playbackActions: Observable<*>
    val playlistShare: Observable<*>
    /**
     * This is the same PublishSubject instance as requestFavoriteSubject, and requestTypChanged is
     * likewise requestTypChangedSubject, so pushes under either name reach the same subscribers.
     */
    val requestFavorite: Subject<Unit>
    val requestTypChanged: Subject<Unit>
    val playlistRename: Observable<*>
    val isAutoPlay: Boolean
    val isTypeTagEnabled: Boolean
    /**
     * These request subjects are the instances built in init. A PublishSubject delivers only to
     * current subscribers, so a value pushed before the derived stream is subscribed is not seen
     * by it.
     */
    val shareRequests: Subject<Unit>
    val playAllRequests: Subject<Unit>
    val renameRequests: Subject<String>
    val refreshRequests: Subject<Unit>
    val deleteRequests: Subject<Unit>

    /** A video row's options button (PlaylistDetailsActions 4): the row's PlaylistVideo. */
    val videoOptionsRequests: Subject<Any> = Subject.create()
    /** A video row's delete action (PlaylistDetailsActions 4): the entry id. */
    val deleteItemRequests: Subject<Any> = Subject.create()
    /** An unavailable row's options / swipe (PlaylistDetailsActions 4): the UnavailableVideo. */
    val unavailableVideoRequests: Subject<Any> = Subject.create()

    /**
     * Property initializers declared above this block have already run, but those declared after
     * it, such as replaceItemRequests, are still unset while init runs.
     */
    init {
        val playAllSubject = Subject.create<Unit>()
        val shareSubject = Subject.create<Unit>()
        playVideoRequests = Subject.create()
        requestFavoriteSubject = Subject.create()
        requestTypChangedSubject = Subject.create()
        val renameSubject = Subject.create<String>()
        refreshSubject = Subject.create()
        val deleteSubject = Subject.create<Unit>()

        // publish().refCount() shares one upstream subscription among the many streams derived
        // below. The repository is therefore observed once while any of them is subscribed, and
        // released when the last one unsubscribes.
        val playlistResults = videoPlaylistsDao.videoPlaylistStore.observePlaylist(playlistId, false)
            .toObservable()
            .publish()
            .refCount()
        // Keeps successful playlists only. distinctUntilChanged drops a playlist equal to the
        // previous one, so an unchanged reload does not re-emit the title, image or rows.
        val playlist = ObservableExtensions.successes(playlistResults)
            .distinctUntilChanged()
            .publish()
            .refCount()
        // Each refresh is paired with the current playlist and passed to the repository step.
        // switchMapSingle drops the result of a refresh still in flight when a newer one arrives.
        // The stream is shared because both isLoading and errors read it.
        val refreshResults = PairingStreams.withLatestPair(refreshSubject, playlist)
            .switchMapSingle(PlaylistDaoFunction(videoPlaylistsDao, 12))
            .publish()
            .refCount()
        // Works like the refresh stream, but PlaylistActionHandler kind 3 handles each delete
        // against the repository.
        val deleteResults = PairingStreams.withLatestPair(deleteSubject, playlist)
            .switchMapSingle(PlaylistActionHandler<Single<Either<Throwable, PlaylistWithVideos>>>(3, this, videoPlaylistsDao))
            .publish()
            .refCount()

        playlistTitle = playlist.map(PlaylistMapper(2)).observeOn(uiScheduler)
        playlistImage = playlist.map(PlaylistMapper(3)).observeOn(uiScheduler)
        // PlaylistMapper(4) gives true for a Success result and false otherwise. With the leading
        // false and repeats removed, the results Success, Success, failure show false, true,
        // false.
        playlistSuccess = playlistResults.map(PlaylistMapper(4))
            .startWithItem(false)
            .distinctUntilChanged()
            .observeOn(uiScheduler)
        // Requests switch loading on, their results switch it off.
        isLoading = Observable.merge(
            listOf(
                LoadingStreams.finishedBy(playlistResults),
                LoadingStreams.startedBy(refreshSubject),
                LoadingStreams.finishedBy(refreshResults),
                LoadingStreams.startedBy(deleteSubject),
                LoadingStreams.finishedBy(deleteResults),
            )
        ).startWithItem(true).observeOn(uiScheduler)
        // Failures of the initial load, refresh and delete arrive on this one stream in the order
        // they occur.
        errors = Observable.merge(
            ObservableExtensions.failures(playlistResults),
            ObservableExtensions.failures(refreshResults),
            ObservableExtensions.failures(deleteResults),
        ).observeOn(uiScheduler)
        // PlaylistMapper(1) is true when any video entry is a PlaylistVideo. The mapped result
        // goes through OrElseFunction, and then start-with-false plus distinctUntilChanged pass
        // only changes.
        playlistHasAnyVideos = ObservableExtensions.mapSuccess(playlistResults, PlaylistMapper(1))
            .map(OrElseFunction(DefaultValue(24)))
            .startWithItem(false)
            .distinctUntilChanged()
            .observeOn(uiScheduler)
        // Each distinct playlist is mapped by PlaylistActionHandler kind 4, which holds this model
        // and the favourites repository.
        favoriteAction = playlist.map(PlaylistActionHandler(4, this, favoritesDao)).observeOn(uiScheduler)

        // A play-all push becomes None, and a single-video push becomes an option of the tapped
        // item's id. Both move to fixedScheduler before they are paired with the playlist.
        val playRequests = Observable.merge(
            playAllSubject.map(PlaylistMapper(5)),
            playVideoRequests.map(PlaylistMapper(6)),
        ).observeOn(fixedScheduler)
        // Created once and reused by the filter. A play request is dropped while the paired
        // playlist has an empty videos list, so such a playlist lets no queue action through.
        val hasVideos = PlaylistMapper(7)
        playbackActions = PairingStreams.withLatestPair(playRequests, playlist)
            .filter { hasVideos(it) as Boolean }
            .map(QueueActionFunction(playerQueueHolder, 19))
            .observeOn(uiScheduler)
        // Reads successes(playlistResults) directly instead of the deduplicated playlist. It
        // combines share taps with them through LoadingStreams.latestOn before PlaylistEventMapper
        // kind 29.
        playlistShare = LoadingStreams.latestOn(shareSubject, ObservableExtensions.successes(playlistResults))
            .map(PlaylistEventMapper(29))
            .observeOn(uiScheduler)
        requestFavorite = requestFavoriteSubject
        requestTypChanged = requestTypChangedSubject
        // Pairs each new name with a successful playlist, and PlaylistMapper(0) turns Pair(name,
        // playlist) into Pair(playlist id, name).
        playlistRename = PairingStreams.withLatestPair(renameSubject, ObservableExtensions.successes(playlistResults))
            .map(PlaylistMapper(0))
            .observeOn(uiScheduler)

        // The cast to UserPreferences2 is evaluated only when typeTagEnabled is true, because &&
        // short-circuits. In that case, any other UserPreferences implementation throws
        // ClassCastException.
        isAutoPlay = typeTagEnabled && (userPreferences as UserPreferences2).shouldShowOneTouchVideoPlaylistReadyDialog
        isTypeTagEnabled = typeTagEnabled
        shareRequests = shareSubject
        playAllRequests = playAllSubject
        renameRequests = renameSubject
        refreshRequests = refreshSubject
        deleteRequests = deleteSubject
    }

    // The names VideoPlaylistDetailsFragment reads (the injected screen) for the streams above.
    val playlistNames: Observable<*> get() = playlistTitle
    /**
     * These getters return the same objects as the properties they wrap, so subscribing under
     * either name reaches the same shared upstream.
     */
    val playlistImages: Observable<*> get() = playlistImage
    val successStates: Observable<*> get() = playlistSuccess
    /** The list rows (PlaylistDetailsActions 4), submitted to the adapter. */
    @Suppress("UNCHECKED_CAST")
    val favoriteStates: Observable<List<AdapterItem>> get() = favoriteAction as Observable<List<AdapterItem>>
    /**
     * Generic casts are unchecked because of erasure, so an element that is not a Throwable fails
     * only where a subscriber uses it.
     */
    @Suppress("UNCHECKED_CAST")
    val combinedStates: Observable<Throwable> get() = errors as Observable<Throwable>
    @Suppress("UNCHECKED_CAST")
    val loadingStates: Observable<Boolean> get() = isLoading as Observable<Boolean>
    val playlistHasVideos: Observable<*> get() = playlistHasAnyVideos
    /** The playlist's BasicPlaylistInfo for the playlist actions sheet. */
    val shareStates: Observable<*> get() = playlistShare
    /** A row's options tap: the PlaylistVideo whose video sheet opens. */
    val playlistDeleteSignals: Observable<*> get() = videoOptionsRequests
    /** An unavailable row's options / swipe: the UnavailableVideo whose sheet opens. */
    val refreshSignals: Observable<*> get() = unavailableVideoRequests
    /** Pair(playlist id, name) for the playlist actions. */
    val favoriteToggleStates: Observable<*> get() = playlistRename
    /**
     * A push here is a play-all request, which PlaylistMapper(5) turns into None before it joins
     * the play requests.
     */
    val playerRequests: Subject<Unit> get() = playAllRequests
    /** Created with one touch (the type-tag flag the graph passes): the fragment shows the snackbar. */
    val showHeaders: Boolean get() = isTypeTagEnabled
    /**
     * True only when typeTagEnabled and the preference flag are both true.
     */
    val autoplayEnabled: Boolean get() = isAutoPlay
    /** The video sheet's replace / switch results (read by nothing in this model yet). */
    val replaceItemRequests: Subject<Any> = Subject.create()
    /**
     * Initialized after init has finished, like replaceItemRequests, and no stream built in this
     * class subscribes to it.
     */
    val switchToggleableVideoItemRequests: Subject<Any> = Subject.create()
    /** The toolbar menu (MenuItemClickListener 3): asks for the playlist actions sheet (shareStates). */
    val menuClicks: Subject<Unit> get() = shareRequests
}
