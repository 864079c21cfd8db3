/*
 * Sends each event to every registered subscriber and also writes each onNext value to a
 * FileCacheStore. The constructor installs a ConcatMapOperator on the given WidgetEventSubscribe
 * as its source, passing this subject and the store. Each dispatch loops over a copy of the
 * subscriber list taken under the list's lock. Callbacks therefore run without holding the lock,
 * and changes to the list made during delivery do not affect the current pass.
 */
package util.subject;

import events.Subscriber;

import operators.ConcatMapOperator;

import app.player.state.WidgetEventSubscribe;

import subscribers.SubscriberBase;

import app.cache3.FileCacheStore;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListSubject extends SubscriberBase {
    public final FileCacheStore downstream;
    public final boolean skipNulls;
    public final ArrayList subscribers;

    public ListSubject(FileCacheStore fileCacheStore, WidgetEventSubscribe widgetEventSubscribe) {
        super(widgetEventSubscribe);
        this.subscribers = new ArrayList();
        // Always true, so null values are never passed to subscribers.
        this.skipNulls = true;
        widgetEventSubscribe.source = new ConcatMapOperator(3, this, fileCacheStore);
        this.downstream = fileCacheStore;
    }

    public final ArrayList snapshotSubscribers() {
        ArrayList arrayList;
        synchronized (this.subscribers) {
            arrayList = new ArrayList(this.subscribers);
        }
        return arrayList;
    }

    @Override
    public final void onComplete() {
        Iterator it = snapshotSubscribers().iterator();
        while (it.hasNext()) {
            ((Subscriber) it.next()).onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        Iterator it = snapshotSubscribers().iterator();
        while (it.hasNext()) {
            ((Subscriber) it.next()).onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // A null skips the subscribers, yet the store below still receives it; the store sees
        // every value.
        if (!this.skipNulls || obj != null) {
            Iterator it = snapshotSubscribers().iterator();
            while (it.hasNext()) {
                ((Subscriber) it.next()).onNext(obj);
            }
        }
        this.downstream.setValue(obj);
    }
}
