/*
 * Shares one source among many subscribers by counting them under a lock. The first subscriber,
 * which moves the count from 0 to 1, connects through source.C with a DispatchHolder. Each later
 * subscriber gets a WorkerAction(0) hook and subscribes through source.A. That hook decrements the
 * count, and once the timeout passes on the scheduler it clears the shared subscriptions if the
 * count is still zero.
 */
package app.scheduling2;

import Ak.j_2;

import Gk.C0_2;

import app.dispatch5.DispatchHolder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import rx.Scheduler;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public final class RefCountTimeout implements j_2 {
    public final C0_2 source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    /**
     * Volatile because WorkerAction swaps in a fresh composite after teardown, and readers must
     * see the replacement.
     */
    public volatile CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Number of current subscribers: incremented under the lock here and decremented by
     * WorkerAction kind 0.
     */
    public final AtomicInteger count = new AtomicInteger(0);
    public final ReentrantLock lock = new ReentrantLock();
    public RefCountTimeout(C0_2 source, long timeout, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }
    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        if (this.count.incrementAndGet() == 1) {
            // The first subscriber connects the source
            AtomicBoolean atomicBoolean = new AtomicBoolean(true);
            try {
                this.source.C(new DispatchHolder(this, subscriber, atomicBoolean, 10));
                return;
            } finally {
                // Unlocks only while the flag is still true. The flag is passed to the
                // DispatchHolder, so code that clears it takes over releasing the lock.
                if (atomicBoolean.get()) {
                    reentrantLock.unlock();
                }
            }
        }
        try {
            // Later subscribers join the connected source
            WorkerAction action = new WorkerAction(this, 0);
            Rk.b_2 subscription = new Rk.b_2(action);
            // Attaches the WorkerAction(0) wrapper to the subscriber before subscribing, so the
            // count decrement is linked to that subscriber.
            subscriber.a.a(subscription);
            // Subscribes while the lock is still held, so this cannot interleave with a
            // first-subscriber connection or a kind 1 reset.
            this.source.A(subscriber);
        } finally {
            reentrantLock.unlock();
        }
    }
}
