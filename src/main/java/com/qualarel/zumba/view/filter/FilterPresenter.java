/*
 * Keeps the state of a filter drawer as Rx streams. Option toggles and the sort choice fold into a
 * SelectedFilters value. Submissions capture the value current at submit time. A
 * per-drawer-opening stream reports submitted values that differ from the opening state and drives
 * analytics. The constructor subscribes to these streams itself, so the replayed state exists
 * before any view listens, and unsubscribe releases them.
 */
package com.qualarel.zumba.view.filter;

import com.qualarel.rx.functions.BothParams;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.functions.Functions2;
import com.qualarel.zumba.analytics.Analytics;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Observer;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public abstract class FilterPresenter {
    @Nonnull
    private final PublishSubject<FilterSortBy> filterSortBySubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<BothParams<FilterOption, Boolean>> optionSelectedSubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<Object> closeViewSubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<Object> submitFiltersSubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<Object> drawerOpened = PublishSubject.create();
    @Nonnull
    private final BehaviorSubject<Boolean> storagePermissionsGrantedSubject = BehaviorSubject.create();
    @Nonnull
    private final BehaviorSubject<Boolean> shouldDisplayMusicSources = BehaviorSubject.create(false);
    @Nonnull
    private final Observable<SelectedFilters> submittedFiltersObservable;
    @Nonnull
    private final Observable<SelectedFilters> filtersChanged;
    @Nonnull
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public FilterPresenter(final Analytics analytics, final FilterSortBy sortBySelection) {

        // Emits as soon as it is subscribed, because both inputs start with a value: ZIN_NOW
        // selected and sortBySelection. replay(1) gives later subscribers the latest
        // SelectedFilters at once.
        final Observable<SelectedFilters> filtersObservable = Observable.combineLatest(optionSelectedSubject
                        .startWith(BothParams.of(FilterOption.ZIN_NOW, true))
                        .scan(new LinkedHashMap<FilterOption, Boolean>(),
                                (addParams, params) -> {
                                    // Re-putting a key keeps its first position in the
                                    // LinkedHashMap, so the list is in first-seen order. skip(1)
                                    // drops scan's empty seed map.
                                    addParams.put(params.param1(), params.param2());
                                    return  addParams;
                                })
                        .skip(1)
                        .map(options -> {
                            final ImmutableList.Builder<FilterOption> opts = ImmutableList.builder();
                            for (final Map.Entry<FilterOption, Boolean> e :
                                    options.entrySet()) {
                                // Only true entries are kept. For example, the toggles ZIN_NOW
                                // true, LOCAL_MUSIC true, ZIN_NOW false give [LOCAL_MUSIC].
                                if (e.getValue()) {
                                    opts.add(e.getKey());
                                }
                            }
                            return opts.build();
                        })
                        .replay(1)
                        .refCount(),
                filterSortBySubject.startWith(sortBySelection),
                SelectedFilters::new)
                .replay(1)
                .refCount();

        // Emits the first filter state that contains LOCAL_MUSIC and then completes. It is merged
        // into the submissions below, so that state counts as submitted without a submit call.
        final Observable<SelectedFilters> selectAllObservable = filtersObservable
                .filter(filters -> filters.getOptions().contains(FilterOption.LOCAL_MUSIC))
                .take(1);

        // withLatestFrom pairs each submission with the filters current at that moment. It drops
        // any submission, including the startWith one, that arrives before filtersObservable has
        // emitted.
        submittedFiltersObservable = submitFiltersSubject
                .startWith(new Object())
                .withLatestFrom(filtersObservable, Functions2.secondParam())
                .mergeWith(selectAllObservable.take(1))
                .replay(1)
                .refCount();

        // Each drawer opening takes the current filters as a baseline and reports a later
        // submission only if it differs. For example, opening at [ZIN_NOW] and submitting
        // [ZIN_NOW] with the same sort emits nothing. switchMap discards the old baseline on the
        // next opening.
        filtersChanged = drawerOpened
                .switchMap(open -> filtersObservable
                        .take(1).flatMap(filters -> submitFiltersSubject
                                .withLatestFrom(filtersObservable, Functions2.secondParam())
                                .map(newFilters -> filters.equals(newFilters) ? null : newFilters)
                                .filter(Functions1.isNotNull())
                                .share()));

        // These subscriptions keep the refCount streams connected even with no view attached. The
        // last chain turns each true permission event into a LOCAL_MUSIC toggle carrying the
        // latest shouldDisplayMusicSources value, which starts as false.
        subscriptions.addAll(
                filtersObservable.subscribe(),
                submittedFiltersObservable.subscribe(),
                filtersChanged.subscribe(filters -> {
                    // Options are sent only when the subclass reports audio filters. Sort order
                    // and the apply event are sent on every reported change.
                    if (areAudioFilters()) {
                        analytics.sendSelectedOptions(filters.getOptions());
                    }
                    analytics.sendSelectedFilters(filters.getSortBy());
                    analytics.sendOnFilterApply();
                }),
                storagePermissionsGrantedSubject
                        .filter(Functions1.isTrue())
                        .withLatestFrom(shouldDisplayMusicSources, (ignored, storagePermissionGranted) -> storagePermissionGranted)
                        .map(value -> BothParams.of(FilterOption.LOCAL_MUSIC, value))
                        .subscribe(optionSelectedSubject)
        );
    }

    protected abstract boolean areAudioFilters();

    /**
     * Because closeViewObservable merges in submissions, this also closes the view.
     */
    public void submitFilters() {
        submitFiltersSubject.onNext(new Object());
    }

    @Nonnull
    public Observable<Object> filtersChangedObservable() {
        return filtersChanged.map(Functions1.toObject());
    }

    public void drawerOpened() {
        drawerOpened.onNext(new Object());
    }

    @Nonnull
    public Observer<FilterSortBy> getFilterSortByObserver() {
        return filterSortBySubject;
    }

    @Nonnull
    Observer<BothParams<FilterOption, Boolean>> getOptionSelectedObserver() {
        return optionSelectedSubject;
    }

    @Nonnull
    Observable<BothParams<FilterOption, Boolean>> getOptionObservable() {
        // This is a PublishSubject, so subscribers see only toggles made after they subscribe.
        return optionSelectedSubject;
    }

    //region local music
    public void setDisplayMusicSources(final boolean displayLocalMusic) {
        shouldDisplayMusicSources.onNext(displayLocalMusic);
    }

    public Observable<Boolean> shouldDisplayMusicSources() {
        return shouldDisplayMusicSources;
    }
    //endregion

    @SuppressWarnings("WeakerAccess")
    public void select(final FilterOption filterOption) {
        optionSelectedSubject.onNext(BothParams.of(filterOption, true));
        submitFilters();
    }

    @SuppressWarnings("WeakerAccess")
    public void selectOneOption(final FilterOption filterOption) {
        // Each option is switched off by its own event, so filtersObservable passes through
        // intermediate states. The submit afterwards captures only the final state.
        final List<FilterOption> otherValues = Lists.newArrayList(FilterOption.values());
        otherValues.remove(filterOption);

        for(FilterOption option: otherValues){
            optionSelectedSubject.onNext(BothParams.of(option, false));
        }

        optionSelectedSubject.onNext(BothParams.of(filterOption, true));
        submitFilters();
    }

    @SuppressWarnings("WeakerAccess")
    public void selectNone() {
        // This leaves an empty option list with the current sort order.
        for(FilterOption option: FilterOption.values()) {
            optionSelectedSubject.onNext(BothParams.of(option, false));
        }
        submitFilters();
    }

    @SuppressWarnings("WeakerAccess")
    public void selectAll() {
        for(FilterOption option: FilterOption.values()) {
            optionSelectedSubject.onNext(BothParams.of(option, true));
        }
        submitFilters();
    }

    @Nonnull
    Observer<Object> closeViewObserver() {
        return closeViewSubject;
    }

    @Nonnull
    Observer<Object> submitFiltersObserver() {
        return submitFiltersSubject;
    }

    @Nonnull
    public Observable<SelectedFilters> getSubmittedFiltersObservable() {
        return submittedFiltersObservable;
    }

    @Nonnull
    public Observable<Object> closeViewObservable() {
        return closeViewSubject.mergeWith(submitFiltersSubject);
    }

    public void permissionsGranted(final boolean isGranted) {
        // With no default value, nothing reaches the options until this is called with true.
        storagePermissionsGrantedSubject.onNext(isGranted);
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
