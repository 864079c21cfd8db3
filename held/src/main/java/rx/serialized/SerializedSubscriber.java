/*
 * Serializes calls into a downstream subscriber so that only one thread delivers at a time. A
 * thread that finds another thread emitting queues its signal as a notification. The emitting
 * thread drains that queue after each item it delivers. terminated is volatile, which allows a
 * lock-free early exit, and it is checked again under the lock. request and cancel pass straight
 * to upstream.
 */
package rx.serialized;

import app.util.Subscriber;
import buffers.MapBuilder;
import notifications.NotificationLite;
import logging.DebugLog;
import streams.Subscription;
import subscriptions.SubscriptionHelper;

public final class SerializedSubscriber implements Subscriber, Subscription {
    public final Subscriber downstream;
    /**
     * True while one thread owns delivery; it is read and written only under this object's
     * monitor.
     */
    public boolean emitting;
    /**
     * Signals queued while another thread emits; null when nothing is waiting.
     */
    public MapBuilder queue;
    public volatile boolean terminated;
    public Subscription upstream;

    public SerializedSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    /**
     * Takes the whole queue under the lock and drains it outside the lock, repeating until no
     * queue remains, then clears emitting. If drainTo returns true, the loop stops and emitting
     * stays set, so later signals are queued rather than delivered.
     */
    public final void drainQueue() {
        MapBuilder list;
        do {
            synchronized (this) {
                list = this.queue;
                if (list == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!list.drainTo(this.downstream));
    }

    @Override // streams.Subscription
    public void cancel() {
        // Requires onSubscribe to have run first, because upstream stays null until then; request
        // has the same requirement.
        this.upstream.cancel();
    }

    @Override // app.util.Subscriber
    public void onComplete() {
        // Unsynchronized fast path; the same check is repeated under the lock.
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // Another thread is delivering, so the completion is queued for that thread to drain.
            if (this.emitting) {
                MapBuilder list = this.queue;
                if (list == null) {
                    list = new MapBuilder((byte) 0, 9);
                    this.queue = list;
                }
                list.add(NotificationLite.complete());
                return;
            }
            // Setting both flags claims delivery, so the downstream call below runs outside the
            // lock, and later onNext and onComplete calls return early.
            this.terminated = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override // app.util.Subscriber
    public void onError(Throwable error) {
        boolean alreadyTerminated;
        // After termination the error can no longer go downstream, so it is only logged.
        if (this.terminated) {
            DebugLog.log(error);
            return;
        }
        synchronized (this) {
            alreadyTerminated = true;
            if (this.terminated) {
                alreadyTerminated = true;
            } else if (this.emitting) {
                // Marking terminated now makes later onNext and onComplete calls drop their
                // signals while the emitting thread drains.
                this.terminated = true;
                MapBuilder list = this.queue;
                if (list == null) {
                    list = new MapBuilder((byte) 0, 9);
                    this.queue = list;
                }
                // the error takes the first queued slot so it is delivered ahead of anything pending
                ((Object[]) list.values)[0] = NotificationLite.error(error);
                return;
            } else {
                this.terminated = true;
                this.emitting = true;
                alreadyTerminated = false;
            }
        }
        if (alreadyTerminated) {
            DebugLog.log(error);
        } else {
            this.downstream.onError(error);
        }
    }

    @Override // app.util.Subscriber
    public void onNext(Object obj) {
        if (this.terminated) {
            return;
        }
        // A null item cancels upstream and becomes an error, which goes through the same
        // serialized path as any other error.
        if (obj == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                MapBuilder list = this.queue;
                if (list == null) {
                    list = new MapBuilder((byte) 0, 9);
                    this.queue = list;
                }
                list.add(NotificationLite.next(obj));
                return;
            }
            // This thread now owns delivery: it emits outside the lock and then drains whatever
            // other threads queued in the meantime.
            this.emitting = true;
        }
        this.downstream.onNext(obj);
        // If thread B calls onNext(2) while thread A is delivering 1, B queues 2 and returns; A's
        // drainQueue then passes 2 downstream before clearing emitting.
        drainQueue();
    }

    @Override // app.util.Subscriber
    public void onSubscribe(Subscription subscription) {
        // Only a subscription accepted by validate is stored. This wrapper, not the raw upstream,
        // is handed downstream, so request and cancel pass through it.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // streams.Subscription
    public void request(long n) {
        this.upstream.request(n);
    }
}
