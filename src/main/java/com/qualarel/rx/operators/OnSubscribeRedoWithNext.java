package com.qualarel.rx.operators;

import javax.annotation.Nonnull;

import rx.Notification;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Repeats an Observable as its own items ask: the handler sees the items of each run and each item
 * it emits subscribes to the source again, once the running subscription has completed.
 */
public class OnSubscribeRedoWithNext {

    private OnSubscribeRedoWithNext() {
    }

    @Nonnull
    public static <T> Observable<T> repeat(@Nonnull Observable<T> source,
                                           @Nonnull Func1<Observable<Notification<T>>, Observable<?>> handler) {
        return Observable.defer(() -> {
            final PublishSubject<Notification<T>> notifications = PublishSubject.create();
            final Observable<Object> restarts = handler.call(notifications).map(o -> (Object) o);
            return Observable.merge(restarts, Observable.just(new Object()))
                    .concatMap(o -> source.materialize()
                            .doOnNext(notifications::onNext)
                            .<T>dematerialize());
        });
    }
}
