/*
 * Hands out a new injector factory on each get(), assembled from the b, c and d fields of the
 * shared delegate; type 0 gives a ServiceInjectorFactory, any other type a
 * DelegateInjectorFactory.
 */
package app.injection2;

import dagger.internal.Provider;

public final class DelegateProvider implements Provider {

    public final int type;
    public final com.google.crypto.tink.internal.u_2 delegate;

    public DelegateProvider(com.google.crypto.tink.internal.u_2 delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override // app.providers.Provider
    public final Object get() {
        switch (this.type) {
            case 0:
                // Passing 0 makes that factory accept only LeaderboardListFragment.
                return new ServiceInjectorFactory((AppMembersInjector) this.delegate.b, (NavigationActivityComponent) this.delegate.c, (com.google.crypto.tink.internal.u_2) this.delegate.d, 0);
            default:
                return new DelegateInjectorFactory((AppMembersInjector) this.delegate.b, (NavigationActivityComponent) this.delegate.c, (com.google.crypto.tink.internal.u_2) this.delegate.d);
        }
    }
}
