/*
 * Saved frame for a suspended RewindStateCollector.emit: the public fields keep its working values
 * across a suspension, and invokeSuspend records the value it was resumed with, then calls emit
 * again with a null value and this frame.
 */
package app.rewind;

import app.flow.ValueCollector;
import app.result.Outcome;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public final RewindStateCollector collector;
    /**
     * Kept apart from result, which invokeSuspend overwrites on every resume.
     */
    public Object this_emit;
    public Object result;
    public ValueCollector that;
    public Outcome outcome;
    public int label;

    public DownloadContinuation(RewindStateCollector rewindStateCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = rewindStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspending method that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
