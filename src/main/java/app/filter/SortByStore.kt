/*
 * Keeps the chosen sort in a BehaviorSubject seeded with the default. Any subscriber to filters
 * gets the current sort first, then each value pushed to sortBySubject.
 */
package app.filter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.filters.SortOption

class SortByStore(defaultSortBy: SortOption) {

    val sortBySubject: BehaviorSubject<SortOption> = BehaviorSubject.createDefault(defaultSortBy)
    val sortByStream: BehaviorSubject<SortOption>

    init {
        val updates: PublishSubject<SortOption> = PublishSubject.create()
        // The stream and the subject are the same instance.
        sortByStream = sortBySubject
        Observable.merge(sortByStream, updates)
    }

    /** The chosen sort, the current one first (the list presenters' filter input). */
    val filters: Observable<SortOption>
        get() = sortByStream
}
