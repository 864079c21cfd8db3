/*
 * Static factories for Func2 combiners: one keeps both inputs together as a BothParams, the other
 * drops the first and returns the second.
 */
package com.qualarel.rx.functions;

import javax.annotation.Nonnull;

import rx.functions.Func2;

/**
 * Ready-made two-argument functions for combineLatest, zip and withLatestFrom.
 */
public class Functions2 {

    private Functions2() {
    }

    @Nonnull
    public static <T1, T2> Func2<T1, T2, BothParams<T1, T2>> bothParams() {
        return BothParams::of;
    }

    @Nonnull
    public static <T1, T2> Func2<T1, T2, T2> secondParam() {
        return (param1, param2) -> param2;
    }
}
