/*
 * Builds DefaultScheduler instances from five providers, one for each constructor argument. The
 * constructor only stores the providers, and they are queried when get is called.
 */
package app.scheduling;

import app.backend.BackendClient;
import app.clock.Clock;
import app.guard.Guard;
import app.inject.InstanceFactory;
import app.inject.InstanceProvider;
import app.store.Store;
import app.transport.ComponentProvider;

import java.util.concurrent.Executor;

public final class SchedulerProvider implements InstanceFactory {
    public final InstanceProvider backendProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider guardProvider;
    public final ComponentProvider storeProvider;

    public SchedulerProvider(InstanceProvider executorProvider, InstanceProvider backendProvider, ComponentProvider storeProvider, InstanceProvider clockProvider, InstanceProvider guardProvider) {
        this.executorProvider = executorProvider;
        this.backendProvider = backendProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.guardProvider = guardProvider;
    }

    /**
     * Each call asks every provider once and returns a new DefaultScheduler, so whether
     * dependencies are shared depends on the providers. A provider that returns the wrong type
     * fails here with ClassCastException.
     */
    public final DefaultScheduler get() {
        return new DefaultScheduler((Executor) this.executorProvider.get(), (BackendClient) this.backendProvider.get(), (Store) this.storeProvider.get(), (Clock) this.clockProvider.get(), (Guard) this.guardProvider.get());
    }
}
