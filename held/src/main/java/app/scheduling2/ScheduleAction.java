/*
 * Action0 that holds a source Observable, a downstream Subscriber and shared state: two flags, a
 * counter, a worker and a producer. When run, it subscribes to the source with an Ak.a_2 wrapper
 * built from this action and the subscriber. The wrapper receives this action, so it can reach the
 * shared fields.
 */
package app.scheduling2;

import Ak.o_2;

import Gk.I_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public final class ScheduleAction implements Action0 {
    public final Observable source;
    public final Subscriber subscriber;
    public final AtomicBoolean flag;
    public final AtomicLong counter;
    public final o_2 worker;
    public final I_2 producer;
    public final AtomicBoolean otherFlag;
    public ScheduleAction(Observable source, Subscriber subscriber, AtomicBoolean flag, AtomicLong counter, o_2 worker, I_2 producer, AtomicBoolean otherFlag) {
        this.source = source;
        this.subscriber = subscriber;
        this.flag = flag;
        this.counter = counter;
        this.worker = worker;
        this.producer = producer;
        this.otherFlag = otherFlag;
    }
    @Override
    public final void call() { this.source.A(new Ak.a_2(this, this.subscriber, 9)); }
}
