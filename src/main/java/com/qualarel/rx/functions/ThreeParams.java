/*
 * Immutable holder of three values of independent types, built by the constructor or by of and
 * read back through one getter per slot.
 */
package com.qualarel.rx.functions;

import javax.annotation.Nonnull;

/**
 * Three values carried together through an Observable.
 */
public class ThreeParams<T1, T2, T3> {
    /**
     * The values may be null; without equals or hashCode, two holders compare by identity.
     */
    private final T1 param1;
    private final T2 param2;
    private final T3 param3;

    public ThreeParams(T1 param1, T2 param2, T3 param3) {
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Nonnull
    public static <T1, T2, T3> ThreeParams<T1, T2, T3> of(T1 param1, T2 param2, T3 param3) {
        return new ThreeParams<>(param1, param2, param3);
    }

    public T1 param1() {
        return param1;
    }

    public T2 param2() {
        return param2;
    }

    public T3 param3() {
        return param3;
    }
}
