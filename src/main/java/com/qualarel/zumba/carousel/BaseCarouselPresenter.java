/*
 * Base presenter for a paging carousel of featured items. A subclass supplies the raw featured
 * stream, which is shared and split into a success-only list stream and an error stream. While
 * subscribeInterval is active, an 8-second timer pushes the latest list into intervalSubject, and
 * swapFeaturedObservable turns those pushes into the next page index. Callers must pair
 * subscribeInterval with unsubscribeInterval, and the public streams switch to the UI scheduler
 * before delivery.
 */
package com.qualarel.zumba.carousel;

import android.app.Activity;
import android.view.View;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.functions.Functions2;
import com.qualarel.rx.operators.MoreOperators;
import com.qualarel.zumba.api.model.Featured;
import com.qualarel.zumba.dao.FeaturedDao;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public abstract class BaseCarouselPresenter {

    final private PublishSubject<Integer> pagePositionSubject = PublishSubject.create();
    final private PublishSubject<Object> refreshTimerSubject = PublishSubject.create();
    final private PublishSubject<List<Featured>> intervalSubject = PublishSubject.create();
    final protected Activity activity;
    private Scheduler uiScheduler;
    final protected FeaturedDao featuredDao;

    private final Observable<ResponseOrError<List<Featured>>> featuredObservableOrError;
    private final Observable<List<Featured>> featuredObservable;

    private SerialSubscription subscriptions = new SerialSubscription();

    BaseCarouselPresenter(Activity activity,
                                 FeaturedDao featuredDao,
                                 @UiScheduler Scheduler uiScheduler,
                                 FeaturedScreen screen) {
        this.activity = activity;
        this.uiScheduler = uiScheduler;
        this.featuredDao = featuredDao;

        // This runs inside the constructor, so a subclass's getFeaturedObservable runs before that
        // subclass's own fields are assigned and must not depend on them. replay(1).refCount()
        // shares one upstream subscription and replays the last result to late subscribers.
        featuredObservableOrError = getFeaturedObservable(screen)
                .replay(1)
                .refCount();

        featuredObservable = featuredObservableOrError
                .compose(ResponseOrError.onlySuccess())
                .replay(1)
                .refCount();
    }

    void subscribeInterval() {

        // SerialSubscription.set drops any earlier timer, so repeated calls leave only one
        // running. withLatestFrom discards ticks that arrive before the first featured list, and
        // onBackpressureLatest keeps only the newest tick if the UI lags.
        subscriptions.set(Observable.interval(8, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .observeOn(uiScheduler)
                .compose(MoreOperators.refresh(refreshTimerSubject))
                .withLatestFrom(featuredObservable, Functions2.secondParam())
                .subscribe(intervalSubject::onNext));
    }

    void unsubscribeInterval() {

        subscriptions.set(Subscriptions.empty());
    }

    @Nonnull
    Observer<Integer> pagePositionObserver() {
        return pagePositionSubject;
    }

    @Nonnull
    protected abstract Observable<ResponseOrError<List<Featured>>> getFeaturedObservable(FeaturedScreen screen);

    @Nonnull
    Observable<List<Featured>> featuredListObservable() {
        return featuredObservable
                .observeOn(uiScheduler);
    }

    @Nonnull
    Observable<Integer> hidePagerDotsObservable() {
        return featuredObservable
                .filter(list -> list.size() == 1)
                .map(list -> View.INVISIBLE)
                .observeOn(uiScheduler);
    }

    @Nonnull
    Observable<Integer> swapFeaturedObservable() {
        return intervalSubject
            .scan(0, (integer, list) -> {
                if (integer == list.size() - 1) {
                    return 0;
                } else {
                    return integer + 1;
                }
            }).observeOn(uiScheduler);
    }

    @Nonnull
    Action1<Object> refreshTimer() {
        return refreshTimerSubject::onNext;
    }

    public Observable<Throwable> errorObservable() {
        return featuredObservableOrError
                .compose(ResponseOrError.onlyError())
                .observeOn(uiScheduler);
    }

}
