/*
 * Keeps the executor, backend client, store, clock and guard given to its constructor in final
 * fields; SchedulerProvider builds it.
 */
package app.scheduling;

import app.backend.BackendClient;
import app.clock.Clock;
import app.guard.Guard;
import app.store.Store;
import app.transport.Transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {

    /**
     * Named after Transport's class, so its records go to that logger rather than to one for this
     * class.
     */
    public static final Logger logger = Logger.getLogger(Transport.class.getName());
    public final BackendClient backend;
    public final Clock clock;
    public final Executor executor;
    public final Guard guard;
    public final Store store;

    public DefaultScheduler(Executor executor, BackendClient backend, Store store, Clock clock, Guard guard) {
        this.executor = executor;
        this.backend = backend;
        this.store = store;
        this.clock = clock;
        this.guard = guard;
    }
}
