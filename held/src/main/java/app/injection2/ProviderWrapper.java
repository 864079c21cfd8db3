/*
 * Returns a new fragment factory on each get(), chosen by kind: 0 gives a ReceiverFactory and any
 * other value gives a ServiceInjectorFactory. The delegate must be a u_2, whose b, c and d fields
 * are cast and passed through. A mismatch throws ClassCastException.
 */
package app.injection2;

import com.google.crypto.tink.internal.u_2;
import dagger.internal.Provider;
import app.events2.EventHandler;

public final class ProviderWrapper implements Provider {
    public final int kind;
    public final EventHandler delegate;

    public ProviderWrapper(EventHandler delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                u_2 activityModule = (u_2) delegate;
                return new ReceiverFactory((AppMembersInjector) activityModule.b, (NavigationActivityComponent) activityModule.c,
                        (u_2) activityModule.d, 0);
            }
            default: {
                u_2 activityModule = (u_2) delegate;
                return new ServiceInjectorFactory((AppMembersInjector) activityModule.b, (NavigationActivityComponent) activityModule.c,
                        (u_2) activityModule.d, 1);
            }
        }
    }
}
