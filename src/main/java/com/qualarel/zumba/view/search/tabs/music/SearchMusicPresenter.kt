/*
 * Turns song search results into the music tab of search by adapting SearchSongsPresenter to the
 * shared search-tab base presenter. Query changes are forwarded to the songs presenter, and its
 * items stream becomes the tab's media. Its bottom-sheet, add-to-playlist, subscription and
 * session values are exposed unchanged. The scope filter lets this tab produce content only for
 * the GLOBAL and MUSIC scopes. "Show more" sources flow through showMoreMediaSubject and come back
 * out as InitialMusicQuery values that carry the query and sort order current at that moment.
 */
package com.qualarel.zumba.view.search.tabs.music

import android.content.res.Resources
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.shared.SearchResultsGrouper
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.music.MusicSource
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import com.qualarel.zumba.view.search.SearchSongsPresenter
import com.qualarel.zumba.view.search.tabs.BaseSearchTabPresenter
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.functions.Func3
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class SearchMusicPresenter @Inject constructor(private val allSongsPresenter: SearchSongsPresenter,
                           @UiScheduler uiScheduler: Scheduler,
                           scope: SearchScope,
                           resources: Resources,
                           @Named("QueryChangedSubject") queryChangedSubject: BehaviorSubject<String>,
                           searchResultsGrouper: SearchResultsGrouper) :
        BaseSearchTabPresenter(uiScheduler, resources, scope, searchResultsGrouper, queryChangedSubject) {

    /**
     * Handed to the grouper in getItemsObservable and read only through showMoreMediaObservable,
     * so it links show-more rows to full-list queries.
     */
    private val showMoreMediaSubject = PublishSubject.create<MusicSource>()

    // Pairs a "show more" source with the latest query and sort order
    val showMoreMediaObservable: Observable<InitialMusicQuery> = showMoreMediaSubject
            .withLatestFrom(queryChangedSubject, allSongsPresenter.submittedSortByObservable,
                    Func3 { source: MusicSource, query: String, sortBy: FilterSortBy ->
                        InitialMusicQuery(query, source, sortBy)
                    })

    /**
     * Read on each access, so it always reflects the songs presenter's current subscriptions.
     */
    val allSubscriptions: Subscription
        get() = allSongsPresenter.subscriptions

    /**
     * Emits the scope once, as Any, when it is GLOBAL or MUSIC, and completes without emitting for
     * every other scope.
     */
    override fun assertCorrectMediaScope(): Observable<Any> = Observable.just(scope)
            .filter { it == SearchScope.GLOBAL || it == SearchScope.MUSIC }
            .toAny()

    override fun allMediaObservable(): Observable<List<BaseAdapterItem>> = allSongsPresenter.itemsObservable

    val showMusicBottomSheetObservable: Observable<MusicItem>
        get() = allSongsPresenter.showBottomSheetObservable

    override fun onQueryChanged(query: String?) = allSongsPresenter.onSearchTextChanged(query)

    /**
     * defer runs groupItemsBySourceType afresh for each subscriber and then switches delivery to
     * the UI scheduler.
     */
    override fun getItemsObservable(): Observable<List<BaseAdapterItem>?> = Observable.defer<List<BaseAdapterItem>> {
        searchResultsGrouper.groupItemsBySourceType(
                allFilteredMedia,
                showMoreMediaSubject
        ).observeOn(uiScheduler)
    }

    val addToPlaylistObservable: PublishSubject<MusicItem>
        get() = allSongsPresenter.addToPlaylistObservable

    /**
     * Calls sessionId() on every read rather than caching the value.
     */
    val audioSessionId: String
        get() = allSongsPresenter.sessionId()

}
