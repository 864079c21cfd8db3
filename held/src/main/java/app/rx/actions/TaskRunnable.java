/*
 * Runs one of eight small cleanup or completion actions on a stored target, chosen by an integer
 * kind fixed at construction. Each kind casts the target to the type it expects, so a kind paired
 * with the wrong target fails with ClassCastException when call runs. The actions include
 * unsubscribing held children, completing a subscriber, running a callback once, detaching a
 * holder from its owner, and emptying a shared buffer under its lock.
 */
package app.rx.actions;

import app.rx.core.Subscriber;

import app.rx.core.Subscription;

import app.rx.internal.BufferState;
import app.rx.internal.ChildSubscription;
import app.rx.internal.LockedHolder;
import app.rx.internal.ObserverState;
import app.rx.internal.Sentinel;
import app.rx.internal.SequenceHolder;
import app.rx.internal.StateRef;
import app.rx.internal.SubscriptionHolder;

import app.rx.util.MediaServer;

import app.callbacks.NoArgCallback;

import app.flow3.Coroutines;

import app.player.state.WidgetEventSubscribe;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements NoArgCallback {
    public final int kind;
    public final Object target;

    public TaskRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Empties the buffer once: the unlocked check skips the lock when already closed, and the
     * recheck under the buffer's monitor stops two callers from both clearing it. The version
     * bump, for example 4 to 5, marks that the contents changed.
     */
    private void clearBuffer() {
        if (!((BufferState) this.target).closed) {
            synchronized (((BufferState) this.target).buffer) {
                if (!((BufferState) this.target).closed) {
                    final BufferState state = (BufferState) this.target;
                    final MediaServer buffer = state.buffer;
                    buffer.count = 0;
                    buffer.items = new Object[0];
                    state.version = state.version + 1L;
                    ((BufferState) this.target).closed = true;
                }
            }
        }
    }

    @Override
    public void call() {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                ((Worker) this.target).run();
                return;
            }
            case 1: {
                ((StateRef) ((WidgetEventSubscribe) this.target).source).set(Sentinel.EMPTY);
                return;
            }
            case 2: {
                // Unsubscribes the current child, if there is one, then every queued child, and
                // clears the queue afterwards.
                final SubscriptionHolder holder = (SubscriptionHolder) this.target;
                final ChildSubscription c = (ChildSubscription) holder.get();
                if (c != null) {
                    c.unsubscribe();
                }
                final ConcurrentLinkedQueue queue2 = holder.children;
                if (!queue2.isEmpty()) {
                    for (final ChildSubscription c1 : (ConcurrentLinkedQueue<ChildSubscription>) queue2) {
                        c1.unsubscribe();
                    }
                    queue2.clear();
                }
                return;
            }
            case 3: {
                final Subscriber subscriber = (Subscriber) this.target;
                // If request(0) throws, the error goes to Coroutines.handle and onCompleted is
                // skipped.
                try {
                    subscriber.request(0L);
                }
                catch (final Throwable t) {
                    Coroutines.handle(t, subscriber);
                    return;
                }
                subscriber.onCompleted();
                return;
            }
            case 4: {
                final ObserverState state = (ObserverState) this.target;
                // done is set before the callback runs, so a later call on the same state returns
                // without running it again.
                if (!state.done) {
                    state.done = true;
                    state.callback.run();
                }
                return;
            }
            case 5: {
                final SequenceHolder holder2 = (SequenceHolder) this.target;
                holder2.state.getAndSet(SequenceHolder.TERMINATED);
                final AtomicReference atomicReference = holder2.owner;
                // Removes this holder from owner only while owner still points to it; the loop
                // ends once the swap succeeds or owner holds something else.
                while (true) {
                    final boolean compareAndSet = atomicReference.compareAndSet(holder2, null);
                    if (compareAndSet || atomicReference.get() != holder2) {
                        break;
                    }
                }
                return;
            }
            case 6: {
                this.clearBuffer();
                return;
            }
            default: {
                // Any kind other than 0 to 6 clears the holder's current value under the holder's
                // own monitor.
                final LockedHolder holder3 = (LockedHolder) this.target;
                synchronized (holder3) {
                    holder3.current = null;
                }
            }
        }
    }
}
