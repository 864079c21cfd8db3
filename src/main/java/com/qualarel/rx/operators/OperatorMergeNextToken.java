package com.qualarel.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;
import rx.observers.Subscribers;
import rx.subjects.PublishSubject;

/**
 * For each token from upstream, asks func for the next values given the latest value emitted so far
 * (null at first) and the token, and merges what it returns into the output.
 */
public class OperatorMergeNextToken<T, I> implements Observable.Operator<T, I> {
    @Nonnull
    private final Func2<T, I, Observable<T>> func;

    private OperatorMergeNextToken(@Nonnull Func2<T, I, Observable<T>> func) {
        this.func = func;
    }

    @Nonnull
    public static <T, I> OperatorMergeNextToken<T, I> create(@Nonnull Func2<T, I, Observable<T>> func) {
        return new OperatorMergeNextToken<>(func);
    }

    @Override
    public Subscriber<? super I> call(Subscriber<? super T> child) {
        final PublishSubject<I> tokens = PublishSubject.create();
        final AtomicReference<T> latest = new AtomicReference<>();
        tokens.flatMap(token -> func.call(latest.get(), token))
                .doOnNext(latest::set)
                .unsafeSubscribe(Subscribers.wrap(child));
        final Subscriber<I> parent = new Subscriber<I>() {
            @Override
            public void onNext(I token) {
                tokens.onNext(token);
            }

            @Override
            public void onError(Throwable e) {
                tokens.onError(e);
            }

            @Override
            public void onCompleted() {
                tokens.onCompleted();
            }
        };
        child.add(parent);
        return parent;
    }
}
