package app.filter

import accumulators.ClockProvider
import app.analytics2.AnalyticsTracker
import audio.session.PlaybackCombiner
import audio.session.PlaybackLambdas
import auth.FunctionAdapter
import combiners.CombineFunction
import app.search7.ContentType
import io.reactivex.rxjava3.core.Observable
import selectors.ConstantSelector
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.filters.SortOption

/**
 * Holds the filter streams; selected options and sort choice combine into filtersObservable.
 */
class FilterViewModel(
    val analytics: AnalyticsTracker,
    defaultSortBy: SortOption,
    scopeSearch: ContentType
) {

    val sortBySubject: PublishSubject<SortOption>
    val filterOptionsSubject: PublishSubject<Pair<MusicSourceOption, Boolean>>
    val refreshSubject: PublishSubject<Unit>
    val selectedVideoSubject: BehaviorSubject<Any?>
    val loadingSubject: BehaviorSubject<Boolean>
    val filtersObservable: Observable<SelectedFilters>
    val resultsObservable: Observable<SelectedFilters>
    val filtersChangedObservable: Observable<Any>
    val isMusicScope: Boolean

    init {
        sortBySubject = PublishSubject.create()
        filterOptionsSubject = PublishSubject.create()
        PublishSubject.create<Any>()
        refreshSubject = PublishSubject.create()
        val triggerSubject = PublishSubject.create<Unit>()
        selectedVideoSubject = BehaviorSubject.create(null, false)
        loadingSubject = BehaviorSubject.create(false, true)

        // Starting with ZIN_NOW selected gives the options stream a value before any toggle; scan
        // folds each toggle into one map, and distinctUntilChanged drops repeated states.
        val selectedOptions = filterOptionsSubject.startWith(MusicSourceOption.ZIN_NOW to true)
            .scan(ClockProvider(LinkedHashMap<MusicSourceOption, Boolean>(), FunctionAdapter(PlaybackCombiner(10), 8)))
            .distinctUntilChanged()
            .map(FunctionAdapter(PlaybackLambdas(24), 9))
            .replay(1)
            .refCount()

        // combineLatest waits for both sides, so startWith(defaultSortBy) lets filters emit before
        // the user picks a sort.
        filtersObservable = Observable.combineLatest(
                selectedOptions,
                sortBySubject.startWith(defaultSortBy),
                FunctionAdapter(PlaybackCombiner(11), 11)
            )
            .replay(1)
            .refCount()

        val firstFilters = filtersObservable.filter(FunctionAdapter(PlaybackLambdas(25), 12)).take(1)

        // withLatestFrom drops a refresh that arrives before filtersObservable has emitted,
        // including the initial startWith(Unit); firstFilters still supplies the first passing
        // value.
        resultsObservable = Observable.merge(
                refreshSubject.startWith(Unit)
                    .withLatestFrom(filtersObservable, CombineFunction(ConstantSelector(25), 16)),
                firstFilters.take(1)
            )
            .replay(1)
            .refCount()

        // switchMap drops the previous inner stream on each new trigger.
        filtersChangedObservable = triggerSubject.switchMap(FunctionAdapter(FilterEffects(this, 1), 13))

        isMusicScope = scopeSearch == ContentType.MUSIC
    }
}
