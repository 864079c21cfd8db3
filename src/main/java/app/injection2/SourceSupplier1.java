/*
 * Dagger Provider whose get() builds a new factory on each call from the three parts of an
 * AppFactory. Kind 0 gives a ServiceInjectorFactory and any other kind a ReceiverFactory.
 */
package app.injection2;

import dagger.internal.Provider;
import app.injection3.AppFactory;

public final class SourceSupplier1 implements Provider {
    public final int kind;
    public final AppFactory source;

    public SourceSupplier1(AppFactory appFactory, int i) {
        this.kind = i;
        this.source = appFactory;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        AppFactory appFactory;
        switch (i) {
            case 0:
                appFactory = this.source;
                // getDependency, getHolder and getDelegate are read again on every get() and cast.
                // A value of another runtime type throws ClassCastException here.
                return new ServiceInjectorFactory((AppMembersInjector) appFactory.getDependency(), (NavigationActivityComponent) appFactory.getHolder(), (AppFactory) appFactory.getDelegate(), 1);
            default:
                appFactory = this.source;
                return new ReceiverFactory((AppMembersInjector) appFactory.getDependency(), (NavigationActivityComponent) appFactory.getHolder(), (AppFactory) appFactory.getDelegate(), 1);
        }
    }
}
