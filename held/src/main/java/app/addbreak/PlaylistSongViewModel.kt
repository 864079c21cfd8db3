package app.addbreak

import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.subjects.PublishSubject

import app.analytics2.AnalyticsTracker
import breaks.BreakType
import com.qualarel.zumba.audio.model.PlaylistItem
import common.CommonExtensions
import common.None
import com.qualarel.zumba.dao.PlaylistsDao
import ext.Extensions
import rxutil.ObservableMapping
import streams.StreamOperators
import subjects.SubjectFactory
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

    val stateSource: Pi.t_2<Pair<Unit, Any>>

    val readyState: Pi.q_2<Pair<Unit, Any>, Any>

    val breaksState: Observable<Any>
    val validBreaks: Pi.q_2<Pair<Unit, Any>, Any>
    // end region

    // region Side effect Outputs
    val actions: Observable<Any>
    // end region

    // region UI Output
    val uiState: Observable<List<BreakAdapterItem>>
    // end region

    init {
        val playlist = ObservableMapping.unwrap(Extensions.toObservable(playlistDao.observePlaylist(playlistId)))
        playlistState = Pi.v_2(playlist, 4)
            .w()
            .P()
        // Carries the song's current break, which marks the row shown as chosen.
        itemState = ObservableMap(Observable.just(playlistItem), { song: PlaylistItem -> song.`break` })
            .w()
            .P()

        // Selection starts at the initial break until the user picks another one
        stateSource = playlistSubject.withLatestFrom(
            actionSubject.A(CommonExtensions.toOptional(BreakType.INIT.value)),
        ) { first, latest -> Pair(first, latest) }

        // Passes only pairs whose selected break is not None.
        readyState = StreamOperators.castItems(
            ObservableFilter(stateSource, { (_, selectedBreak): Pair<Unit, Any> -> selectedBreak != None.INSTANCE })
        )

        breaksState = com.bumptech.glide.d_2.s0(readyState, itemState)
            .G { state -> Observable.just(Pair(playlistItem, state)) }
            .G { _ -> ObservableMapping.unwrap(Extensions.toObservable(playlistDao.observePlaylist(playlistId))) }
            .w()
            .P()

        // Only positive break values are offered, so entries with zero or negative values never
        // become rows.
        val allBreaks: Observable<List<Int>> = Observable.just(BreakType.values().map { it.value }.filter { it > 0 })
        val actualBreaks = allBreaks.w().P()

        // The opposite filter to readyState: keeps only pairs whose selected break is None.
        validBreaks = StreamOperators.castItems(
            ObservableFilter(stateSource, { (_, selectedBreak): Pair<Unit, Any> -> selectedBreak == None.INSTANCE })
        )

        actions = readyState
            .G { state -> Observable.just(state) }

        // The selection begins as None, which equals no break value, so no row is selected until a
        // pick arrives.
        uiState = Observable.combineLatest(
            actualBreaks,
            actionSubject.A(None.INSTANCE),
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
}
