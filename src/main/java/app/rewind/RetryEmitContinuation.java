/*
 * Saved frame for a suspended BranchCollector.emit; resuming stores the value in result and calls
 * emit again with a null argument and this frame.
 */
package app.rewind;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryEmitContinuation extends ContinuationImpl {
    /**
     * Collector whose emit call this frame resumes; fixed for the frame's lifetime.
     */
    public final BranchCollector collector;
    public Object result;
    public int label;

    public RetryEmitContinuation(BranchCollector branchCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = branchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspending method that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
