/*
 * k_2 function that turns each incoming Subscriber into a new J_2 built from this mapper and that
 * subscriber. The stored operator and flag remain reachable through the mapper.
 */
package app.scheduling2;

import Ak.k_2;

import Gk.J_2;
import Gk.M_2;

import java.util.concurrent.atomic.AtomicBoolean;
import rx.Subscriber;

public final class SourceMapper implements k_2 {
    public final M_2 operator;
    public final AtomicBoolean flag;
    public SourceMapper(M_2 operator, Subscriber subscriber, AtomicBoolean flag) {
        this.operator = operator;
        this.flag = flag;
    }
    @Override
    public final Object call_2(Object obj) {
        // The argument must be an Subscriber; any other type throws ClassCastException here.
        Subscriber subscriber = (Subscriber) obj;
        // A new J_2 is made on every call, so no wrapper is shared between subscribers.
        return new J_2(this, subscriber, subscriber, 2);
    }
}
