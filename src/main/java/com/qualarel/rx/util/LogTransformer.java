/*
 * Builds a Transformer that adds side-effect hooks writing debug-level Android log lines, while
 * the items, errors and completion pass through unchanged.
 */
package com.qualarel.rx.util;

import android.util.Log;

import javax.annotation.Nonnull;

import rx.Observable;

/**
 * Logs what happens to an Observable: subscribe, each item, error, completion and unsubscribe.
 */
public class LogTransformer {

    private LogTransformer() {
    }

    @Nonnull
    public static <T> Observable.Transformer<T, T> transformer(@Nonnull String logTag,
                                                               @Nonnull String observableTag) {
        // Each line is logTag-tagged and starts with observableTag; items and errors are joined by
        // string concatenation, so a null item logs as "null", and the hooks run once per
        // subscriber.
        return observable -> observable
                .doOnSubscribe(() -> Log.d(logTag, observableTag + ": subscribe"))
                .doOnNext(item -> Log.d(logTag, observableTag + ": next " + item))
                .doOnError(error -> Log.d(logTag, observableTag + ": error " + error))
                .doOnCompleted(() -> Log.d(logTag, observableTag + ": completed"))
                .doOnUnsubscribe(() -> Log.d(logTag, observableTag + ": unsubscribe"));
    }
}
