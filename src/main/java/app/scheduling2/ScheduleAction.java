package app.scheduling2;

import Ak.l;
import Ak.o_2;
import Ak.s_2;

import Gk.I_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the shared flags, counter, worker and producer so the wrapper built in call can reach them
 * through this action.
 */
public final class ScheduleAction implements Fk.a_2 {
    public final l source;
    public final s_2 subscriber;
    public final AtomicBoolean flag;
    public final AtomicLong counter;
    public final o_2 worker;
    public final I_2 producer;
    public final AtomicBoolean otherFlag;
    public ScheduleAction(l source, s_2 subscriber, AtomicBoolean flag, AtomicLong counter, o_2 worker, I_2 producer, AtomicBoolean otherFlag) {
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
