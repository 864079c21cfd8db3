/*
 * Pairs two values, either of which may be null, as one item held in final fields. Equals and
 * hashCode compare both values, so a pair can serve as a distinctUntilChanged item or a map key.
 */
package com.qualarel.rx.functions;

import javax.annotation.Nonnull;

/**
 * Two values carried together through an Observable.
 */
public class BothParams<T1, T2> {
    private final T1 param1;
    private final T2 param2;

    public BothParams(T1 param1, T2 param2) {
        this.param1 = param1;
        this.param2 = param2;
    }

    @Nonnull
    public static <T1, T2> BothParams<T1, T2> of(T1 param1, T2 param2) {
        return new BothParams<>(param1, param2);
    }

    public T1 param1() {
        return param1;
    }

    public T2 param2() {
        return param2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BothParams)) return false;
        final BothParams<?, ?> that = (BothParams<?, ?>) o;
        return (param1 == null ? that.param1 == null : param1.equals(that.param1))
                && (param2 == null ? that.param2 == null : param2.equals(that.param2));
    }

    @Override
    public int hashCode() {
        // For example, param1 hashing to 2 and a null param2 give 31 * 2 + 0 = 62, so equal pairs
        // hash alike.
        return 31 * (param1 == null ? 0 : param1.hashCode()) + (param2 == null ? 0 : param2.hashCode());
    }
}
