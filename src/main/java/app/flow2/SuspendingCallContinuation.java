/*
 * Suspension frame for SwitchingCollector.emit that stores the collector, the resume label and the
 * latest result. Resuming calls emit again with this frame, so it continues where it stopped.
 */
package app.flow2;

import app.flow.SwitchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchingCollector collector;

    public SuspendingCallContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this call as a resume, so emit reads its saved label instead of
        // starting a new frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
