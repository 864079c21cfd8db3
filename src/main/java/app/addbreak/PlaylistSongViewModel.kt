package app.addbreak

import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.subjects.PublishSubject

import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.view.playlist.Break as BreakType
import com.qualarel.zumba.audio.model.PlaylistItem
import common.CommonExtensions
import common.None
import com.qualarel.zumba.dao.PlaylistsDao
import ext.Extensions
import rxutil.ObservableMapping
import streams.StreamOperators
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Derives the break list, the selected break and the song's current break from the playlist, the
 * song and user picks on actionSubject.
 */
class PlaylistSongViewModel(
    playlistDao: PlaylistsDao,
    playlistId: Long,
    playlistItem: PlaylistItem,
    val analytics: AnalyticsTracker,
    val uiScheduler: Scheduler,
) {

    // region Input Subjects
    val playlistSubject: PublishSubject<Unit> = PublishSubject.create()
    val actionSubject = BehaviorSubject.create<Any>()
    // end region

    // region States
    val playlistState: Observable<Any>
    val itemState: Observable<Any>

    val stateSource: Observable<Pair<Unit, Any>>

    val readyState: Observable<Pair<Unit, Any>>

    val breaksState: Observable<Any>
    val validBreaks: Observable<Pair<Unit, Any>>
    // end region

    // region Side effect Outputs
    val actions: Observable<Any>
    // end region

    // region UI Output
    val uiState: Observable<List<BreakAdapterItem>>
    // end region

    init {
        val playlist = ObservableMapping.unwrap(Extensions.toObservable(playlistDao.observePlaylist(playlistId)))
        playlistState = playlist.take(1)
            .replay(1)
            .refCount()
        // Carries the song's current break, which marks the row shown as chosen.
        itemState = ObservableMap(Observable.just(playlistItem), { song: PlaylistItem -> song.`break` })
            .replay(1)
            .refCount()

        // Selection starts at the initial break until the user picks another one
        stateSource = playlistSubject.withLatestFrom(
            actionSubject.startWithItem(CommonExtensions.toOptional(BreakType.INIT.value)),
        ) { first, latest -> Pair(first, latest) }

        // Passes only pairs whose selected break is not None.
        readyState = StreamOperators.castItems(
            ObservableFilter(stateSource, { (_, selectedBreak): Pair<Unit, Any> -> selectedBreak != None.INSTANCE })
        )

        breaksState = readyState.withLatestFrom(itemState) { x, y -> Pair(x, y) }
            .switchMap { state -> Observable.just(Pair(playlistItem, state)) }
            .switchMap { _ -> ObservableMapping.unwrap(Extensions.toObservable(playlistDao.observePlaylist(playlistId))) }
            .replay(1)
            .refCount()

        // Only positive break values are offered, so entries with zero or negative values never
        // become rows.
        val allBreaks: Observable<List<Int>> = Observable.just(BreakType.values().map { it.value }.filter { it > 0 })
        val actualBreaks = allBreaks.replay(1).refCount()

        // The opposite filter to readyState: keeps only pairs whose selected break is None.
        validBreaks = StreamOperators.castItems(
            ObservableFilter(stateSource, { (_, selectedBreak): Pair<Unit, Any> -> selectedBreak == None.INSTANCE })
        )

        actions = readyState
            .switchMap { state -> Observable.just(state) }

        // The selection begins as None, which equals no break value, so no row is selected until a
        // pick arrives.
        uiState = Observable.combineLatest(
            actualBreaks,
            actionSubject.startWithItem(None.INSTANCE),
            itemState,
            { breaksSet: List<Int>, chosenBreak: Any, currentBreak: Any ->
                breaksSet.map {
                    // A row can be both selected and chosen when the user picks the song's current
                    // break.
                    BreakAdapterItem(
                        selectBreakObserver = actionSubject,
                        breakValue = it,
                        isSelected = it == chosenBreak,
                        isChosen = it == currentBreak,
                    )
                }
            }
        )
    }

    // The names AddBreakDialogFragment reads (the legacy add-break presenter's streams).

    /** The UI scheduler the dialog observes on. */
    val scheduler: Scheduler get() = uiScheduler

    /** The break rows for the dialog's list adapter. */
    val listChanges: Observable<List<managers.adapter.AdapterItem>> get() = uiState.map { it }

    /** Save taps (BreakDialogCallback 1 emits on playlistSubject). */
    val saveRequests: Observable<Unit> get() = playlistSubject

    /** A save tap with no break picked (the selection is still None). */
    val newOption: Observable<Pair<Unit, Any>> get() = validBreaks

    /**
     * The save: the picked break (not INIT) with the song's current break; the playlist is read
     * once, the song's break options are dropped and, unless the pick equals the current break
     * (which removes it), one "Break" option with the picked minutes is added; an empty option
     * list is stored as null. The update's response: data as Success, error as Left.
     */
    val playlistResponse: Observable<app.either.Either<Throwable, Any>> = readyState
        .filter { it.second is Int && it.second != BreakType.INIT.value }
        .withLatestFrom(itemState) { ready, current -> Pair(ready.second as Int, current) }
        .switchMap { (newBreak, currentBreak) ->
            Extensions.toObservable(playlistDao.getPlaylistObservable(playlistId)).take(1)
                .filter { it.isData }
                .map { response ->
                    val options = playlistItem.options.orEmpty().filter { !it.isBreak() }.toMutableList()
                    if (newBreak != currentBreak) {
                        options.add(com.qualarel.zumba.api.model.PlaylistSongOption("Break", 0, newBreak.toString()))
                    }
                    response.data().updatePlaylistSong(
                        playlistItem,
                        PlaylistItem.withUpdatedOptions(playlistItem, if (options.isEmpty()) null else options)
                    )
                }
        }
        .switchMap { playlist -> Extensions.toObservable(playlistDao.updatePlaylistObservable(playlist.id, playlist)) }
        .map<app.either.Either<Throwable, Any>> { r ->
            if (r.isData) app.either.Success(r.data() as Any) else app.either.Left(r.error())
        }
        .replay(1)
        .refCount()

    /** A failed playlist read for a save (one per save tap). */
    val errors: Observable<Throwable> = readyState
        .switchMap { Extensions.toObservable(playlistDao.getPlaylistObservable(playlistId)).take(1) }
        .filter { it.isError }
        .map { it.error() }
}
