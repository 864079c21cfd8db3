/*
 * Supplies a new ApiInjectorFactory on every get(), built from two values read from the held
 * LoginActivityComponent and an inner id that depends on the switching id fixed at construction.
 * Ids 0, 1 and 2 map to inner ids 1, 2 and 3; every other id, negatives included, maps to 0.
 */
package app.injection2;

import dagger.internal.Provider;

public final class TinkProvider implements Provider {
    public final LoginActivityComponent source;

    public TinkProvider(
            LoginActivityComponent source,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.source = source;
    }

    @Override
    public Object get() {
        switch(switchingId) {
            case(0):
                // The two source values are read and cast at each call, so a value of another type
                // throws ClassCastException here rather than at construction.
                return new ApiInjectorFactory(
                        (AppMembersInjector) source.b,
                        (LoginActivityComponent) source.c,
                        1
                );
            case(1):
                return new ApiInjectorFactory(
                        (AppMembersInjector) source.b,
                        (LoginActivityComponent) source.c,
                        2
                );
            case(2):
                return new ApiInjectorFactory(
                        (AppMembersInjector) source.b,
                        (LoginActivityComponent) source.c,
                        3
                );
            default:
                return new ApiInjectorFactory(
                        (AppMembersInjector) source.b,
                        (LoginActivityComponent) source.c,
                        0
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
