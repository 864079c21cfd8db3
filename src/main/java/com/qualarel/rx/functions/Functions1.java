/*
 * Static factories for stateless rx Func1 predicates and mappers; each call returns a new lambda
 * that keeps no state between items.
 */
package com.qualarel.rx.functions;

import javax.annotation.Nonnull;

import rx.functions.Func1;

/**
 * Ready-made one-argument functions for map and filter.
 */
public class Functions1 {

    private Functions1() {
    }

    @Nonnull
    public static <T> Func1<T, Boolean> returnTrue() {
        return o -> true;
    }

    @Nonnull
    public static <T> Func1<T, Boolean> returnFalse() {
        return o -> false;
    }

    @Nonnull
    public static <T> Func1<T, Boolean> isNotNull() {
        return o -> o != null;
    }

    @Nonnull
    public static Func1<Boolean, Boolean> isTrue() {
        // Unboxing the item means a null Boolean throws NullPointerException inside the stream.
        return o -> o;
    }

    @Nonnull
    public static Func1<Boolean, Boolean> isFalse() {
        return o -> !o;
    }

    @Nonnull
    public static Func1<CharSequence, Boolean> isNullOrEmpty() {
        // A null sequence and a zero-length one both give true.
        return o -> o == null || o.length() == 0;
    }

    @Nonnull
    public static <T> Func1<T, Boolean> neg(@Nonnull Func1<T, Boolean> func) {
        // Calls func on each item and inverts its answer; a null answer from func throws on
        // unboxing.
        return o -> !func.call(o);
    }

    @Nonnull
    public static <T> Func1<T, Object> toObject() {
        return o -> o;
    }

    @Nonnull
    public static <T> Func1<T, String> toStringFunction() {
        // String.valueOf(Object) turns a null item into the text "null" instead of throwing.
        return String::valueOf;
    }

    @Nonnull
    public static <T> Func1<T, Void> toVoid() {
        // Every item maps to null, so only the timing of emissions is kept.
        return o -> null;
    }
}
