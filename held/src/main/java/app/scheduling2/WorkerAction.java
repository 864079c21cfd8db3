/*
 * Carries out the two steps of RefCountTimeout teardown, chosen by kind. Kind 0 is the hook
 * attached to each later subscriber. It creates a worker, adds it to the parent's composite, and
 * schedules a kind 1 action after the timeout only when the decremented count reaches zero. Kind 1
 * re-checks the count under the parent's lock before resetting.
 */
package app.scheduling2;

import Ak.o_2;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public final class WorkerAction implements Action0 {
    public final int kind;
    public final RefCountTimeout parent;
    public WorkerAction(RefCountTimeout refCountTimeout, int kind) {
        this.kind = kind;
        this.parent = refCountTimeout;
    }
    @Override
    public final void call() {
        switch (this.kind) {
            case 0:
                // Schedules the delayed cleanup once the last subscriber is gone
                RefCountTimeout refCountTimeout = this.parent;
                o_2 createWorker = refCountTimeout.scheduler.createWorker();
                // Because the worker is in the composite, a kind 1 reset also unsubscribes it.
                refCountTimeout.subscriptions.a(createWorker);
                if (refCountTimeout.count.decrementAndGet() == 0) {
                    createWorker.c(new WorkerAction(refCountTimeout, 1), refCountTimeout.timeout, refCountTimeout.unit);
                    return;
                }
                return;
            default:
                // Drops the shared subscriptions unless a subscriber arrived in the meantime
                RefCountTimeout refCountTimeout2 = this.parent;
                refCountTimeout2.lock.lock();
                try {
                    // Example: the count falls to 0, then a new subscriber raises it to 1 before
                    // the timeout, so this check keeps the shared subscriptions.
                    if (refCountTimeout2.count.get() == 0) {
                        refCountTimeout2.subscriptions.unsubscribe();
                        refCountTimeout2.subscriptions = new CompositeSubscription();
                    }
                    return;
                } finally {
                    refCountTimeout2.lock.unlock();
                }
        }
    }
}
