/*
 * Turns filter sheet input into shared Rx streams. Toggles from filterOptionsSubject and sorts
 * from sortBySubject combine into SelectedFilters, and refreshSubject decides when those filters
 * become results. Each derived stream is replay(1).refCount(), so a late subscriber gets the
 * latest value, and the chain restarts from its seeds once every subscriber has left.
 */
package app.filter

import app.analytics2.AnalyticsTracker
import app.search7.ContentType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.filters.SortOption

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
        selectedVideoSubject = BehaviorSubject.create()
        loadingSubject = BehaviorSubject.createDefault(false)

        // scan folds toggles into an insertion-ordered map and keeps the keys set to true. Its
        // empty seed is emitted first, so the list runs [] and then [ZIN_NOW]; after (LOCAL_MUSIC,
        // true) and then (ZIN_NOW, false), it is [LOCAL_MUSIC].
        val selectedOptions = filterOptionsSubject.startWithItem(MusicSourceOption.ZIN_NOW to true)
            .scan(LinkedHashMap<MusicSourceOption, Boolean>() as Map<MusicSourceOption, Boolean>) { options, (option, isOn) -> options + (option to isOn) }
            .distinctUntilChanged()
            .map { options -> options.filterValues { it }.keys.toList() }
            .replay(1)
            .refCount()

        // The default sort seeds the second input, so a SelectedFilters comes out as soon as the
        // option list emits.
        filtersObservable = Observable.combineLatest(
                selectedOptions,
                sortBySubject.startWithItem(defaultSortBy)
            ) { options, sortBy -> SelectedFilters(options, sortBy) }
            .replay(1)
            .refCount()

        // The first filters with a music source selected.
        val firstFilters = filtersObservable.filter { it.options.isNotEmpty() }.take(1)

        // startWithItem(Unit) gives one result from the current filters on subscribe, each refresh
        // adds another, and firstFilters adds the first one with a source selected.
        resultsObservable = Observable.merge(
                refreshSubject.startWithItem(Unit)
                    .withLatestFrom(filtersObservable) { _, filters -> filters },
                firstFilters.take(1)
            )
            .replay(1)
            .refCount()

        @Suppress("UNCHECKED_CAST")
        filtersChangedObservable = triggerSubject.switchMap { FilterEffects(this, 1)(it) as Observable<Any> }

        // FilterEffects reads this to decide whether to send the per-source analytics.
        isMusicScope = scopeSearch == ContentType.MUSIC
    }

    companion object {
        /** Result key of a filter sheet: whether any filter is on. */
        const val IS_ACTIVE = "is_active"
    }
}
