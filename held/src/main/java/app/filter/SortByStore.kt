package app.filter

import com.bumptech.glide.UiSupportUtils
import flows.Observable
import app.ui.layout.LayoutUtils
import legacy.BehaviorSubject
import legacy.PublishSubject

class SortByStore(defaultSortBy: SortOption) {

    /**
     * createDefault makes every new subscriber receive defaultSortBy, or the latest value, at
     * once.
     */
    val sortBySubject: BehaviorSubject<SortOption> = BehaviorSubject.createDefault(defaultSortBy)
    val sortByStream: BehaviorSubject<SortOption>

    init {
        val updates: PublishSubject<SortOption> = LayoutUtils.createSubject("create(...)")
        // sortByStream is the same subject as sortBySubject.
        sortByStream = sortBySubject
        Observable.merge(UiSupportUtils.toObservable(sortByStream), updates)
    }
}
