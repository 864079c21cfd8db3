/*
 * Resume frame for a suspended BranchCollector.emit: the resumed value goes into result and emit
 * is called again with a null argument and this frame.
 */
package app.rewind;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingEmitContinuation extends ContinuationImpl {
    /**
     * Set once in the constructor; invokeSuspend always calls back into this collector.
     */
    public final BranchCollector collector;
    public Object result;
    public int label;

    public SuspendingEmitContinuation(BranchCollector branchCollector, Continuation continuation2) {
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
