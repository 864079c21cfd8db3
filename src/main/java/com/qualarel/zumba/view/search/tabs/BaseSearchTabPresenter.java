package com.qualarel.zumba.view.search.tabs;

import android.content.res.Resources;

import com.jacekmarchwicki.universaladapter.BaseAdapterItem;
import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.shared.SearchScope;

import java.util.List;

import kotlin.Pair;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * Presenter of one search results tab. Subclasses say whether the tab serves the current scope,
 * where its media comes from and how a query reaches it; this class turns that into the streams
 * the tab fragment shows.
 */
public abstract class BaseSearchTabPresenter {

    protected final Scheduler uiScheduler;
    protected final Resources resources;
    protected final SearchScope scope;
    protected final SearchResultsGrouper searchResultsGrouper;
    protected final BehaviorSubject<String> queryChangedSubject;

    /**
     * The tab's media, only when the tab serves the scope. Deferred, so the subclass's own
     * fields are set before allMediaObservable is read.
     */
    protected final Observable<List<BaseAdapterItem>> allFilteredMedia;

    public BaseSearchTabPresenter(Scheduler uiScheduler,
                                  Resources resources,
                                  SearchScope scope,
                                  SearchResultsGrouper searchResultsGrouper,
                                  BehaviorSubject<String> queryChangedSubject) {
        this.uiScheduler = uiScheduler;
        this.resources = resources;
        this.scope = scope;
        this.searchResultsGrouper = searchResultsGrouper;
        this.queryChangedSubject = queryChangedSubject;
        this.allFilteredMedia = Observable.defer(() -> assertCorrectMediaScope()
                .switchMap(ignored -> allMediaObservable()));
    }

    /** Emits once when this tab serves the scope; completes empty otherwise. */
    protected abstract Observable<Object> assertCorrectMediaScope();

    protected abstract Observable<List<BaseAdapterItem>> allMediaObservable();

    protected abstract void onQueryChanged(String query);

    public abstract Observable<List<BaseAdapterItem>> getItemsObservable();

    /**
     * Passes every query typed in the search screen on to the tab, for a tab that serves the
     * scope. Each call starts a new subscription; the caller ends it with the view.
     */
    public Subscription getSubscriptions() {
        return assertCorrectMediaScope()
                .switchMap(ignored -> queryChangedSubject)
                .subscribe(this::onQueryChanged);
    }

    /** True while nothing has been typed yet, when the tab shows its info header. */
    public Observable<Boolean> getShowInfoViewObservable() {
        return queryChangedSubject
                .startWith("")
                .map(query -> query == null || query.isEmpty())
                .distinctUntilChanged()
                .observeOn(uiScheduler);
    }

    /**
     * First: a query was typed and found nothing. Second: that query, for the message.
     */
    public Observable<Pair<Boolean, String>> getShowNoResultsObservable() {
        return Observable.combineLatest(getItemsObservable(), queryChangedSubject,
                        (items, query) -> new Pair<>(query != null && !query.isEmpty()
                                && (items == null || items.isEmpty()), query == null ? "" : query))
                .observeOn(uiScheduler);
    }

    /** True from a new query until the tab's next list of results arrives. */
    public Observable<Boolean> getProgressObservable() {
        return Observable.merge(
                        queryChangedSubject
                                .skip(1)
                                .filter(query -> query != null && !query.isEmpty())
                                .map(query -> true),
                        getItemsObservable().map(items -> false))
                .distinctUntilChanged()
                .observeOn(uiScheduler);
    }
}
