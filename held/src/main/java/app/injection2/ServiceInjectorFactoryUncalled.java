package app.injection2;

import app.events2.EventHandler;
import app.injection3.AppFactory;
import app.session.SessionFragment;

// ServiceInjectorFactory.create's default (SessionFragment, a class that exists nowhere): nothing builds
// that type (SourceSupplier1 builds type 1, VolumeDetailsFragment's video page). Moved verbatim.
final class ServiceInjectorFactoryUncalled {
    public final AppMembersInjector component;
    public final EventHandler delegate;

    ServiceInjectorFactoryUncalled(AppMembersInjector component, EventHandler delegate) {
        this.component = component;
        this.delegate = delegate;
    }

    public final EventHandler create(Object object) {
        switch (2) {
            default:
                ((SessionFragment) object).getClass();
                return new SessionInjector(this.component, (AppFactory) this.delegate);
        }
    }
}
