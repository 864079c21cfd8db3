/*
 * Resume state for a suspending call in CreatePlaylistPresenter.emit: the collector that owns it,
 * the value delivered on resume and a state label.
 */
package app.search3;

import beltara.createplaylist.CreatePlaylistPresenter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionResultContinuation extends ContinuationImpl {
    public Object result;
    public final CreatePlaylistPresenter collector;
    public int label;

    public SessionResultContinuation(CreatePlaylistPresenter collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // emit is handed this object as its continuation so it can read result and label; the
        // value argument on this resume path is always null.
        return this.collector.emit(null, this);
    }
}
