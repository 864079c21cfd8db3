package app.scheduling2;

import Ak.k_2;
import Ak.s_2;

import Gk.J_2;
import Gk.M_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SourceMapper implements k_2 {
    public final M_2 operator;
    public final AtomicBoolean flag;
    public SourceMapper(M_2 operator, s_2 subscriber, AtomicBoolean flag) {
        this.operator = operator;
        this.flag = flag;
    }
    @Override
    public final Object call_2(Object obj) {
        // The argument must be an s_2; any other type throws ClassCastException here.
        s_2 subscriber = (s_2) obj;
        return new J_2(this, subscriber, subscriber, 2);
    }
}
