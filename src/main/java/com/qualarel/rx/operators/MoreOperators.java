package com.qualarel.rx.operators;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Scheduler;

/**
 * Operators that rx Observable lacks.
 */
public class MoreOperators {

    private MoreOperators() {
    }

    /**
     * Subscribes to the source at once and again on each item of refresh, dropping the running
     * subscription.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, T> refresh(@Nonnull Observable<?> refresh) {
        return observable -> refresh.map(o -> (Object) o).startWith(new Object()).switchMap(o -> observable);
    }

    /**
     * Shares the source and replays its latest value to new subscribers while that value is younger
     * than the timeout.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, T> cacheWithTimeout(@Nonnull Scheduler scheduler,
                                                                   long timeout,
                                                                   @Nonnull TimeUnit timeUnit) {
        return observable -> observable.replay(1, timeout, timeUnit, scheduler).refCount();
    }
}
