/*
 * Forms the video tab of search by adapting AllVideosPresenter to the shared search-tab base
 * presenter. Queries are forwarded to it, its items become the tab's media, and its selection and
 * bottom-sheet streams are exposed. Filtered media is passed through without grouping by source,
 * so this tab has no show-more query stream. It produces content only for the GLOBAL and VIDEO
 * scopes.
 */
package com.qualarel.zumba.view.search.tabs.video

import android.content.res.Resources
import com.qualarel.rx.dagger.UiScheduler
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.shared.SearchResultsGrouper
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.view.search.tabs.BaseSearchTabPresenter
import com.qualarel.zumba.view.video.allvideos.AllVideosPresenter
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject

class SearchVideoPresenter @Inject constructor(private val allVideosPresenter: AllVideosPresenter,
                           @UiScheduler uiScheduler: Scheduler,
                           scope: SearchScope,
                           resources: Resources,
                           @Named("QueryChangedSubject") queryChangedSubject: BehaviorSubject<String>,
                           searchResultsGrouper: SearchResultsGrouper) :
        BaseSearchTabPresenter(uiScheduler, resources, scope, searchResultsGrouper, queryChangedSubject) {

    /**
     * Emits the scope once, as Any, when it is GLOBAL or VIDEO, and otherwise completes empty.
     */
    override fun assertCorrectMediaScope(): Observable<Any> = Observable.just(scope)
            .filter { it == SearchScope.GLOBAL || it == SearchScope.VIDEO }
            .toAny()

    /**
     * replay(1).refCount() shares one upstream among all current subscribers and gives a late
     * subscriber the last list at once. When every subscriber leaves, the upstream is dropped and
     * the next subscriber starts it fresh.
     */
    override fun getItemsObservable(): Observable<List<BaseAdapterItem>?> = allFilteredMedia
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    override fun allMediaObservable(): Observable<List<BaseAdapterItem>> = allVideosPresenter.itemsObservable

    override fun onQueryChanged(query: String?) = allVideosPresenter.onSearchTextChanged(query)

    val videoSelectedObservable: Observable<Video>
        get() = allVideosPresenter.selectedVideoObservable()

    /**
     * The fragment reads the first value as the event placement and the second as the video.
     */
    val showVideoBottomSheetObservable: Observable<Pair<String, Video>>
        get() = allVideosPresenter.showBottomSheetObservable()
}
