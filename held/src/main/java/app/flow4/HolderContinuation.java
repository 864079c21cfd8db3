/*
 * Continuation that keeps the saved values and the state label of a suspended StoreFlowSink.store
 * call, and on resumption calls store again with itself.
 */
package app.flow4;

import app.holder.SourceHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HolderContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public SourceHolder fourth;
    public Object result;
    public int labelState;
    public final StoreFlowSink owner;

    public HolderContinuation(StoreFlowSink owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as a resumption of the suspended state machine.
        this.labelState |= Integer.MIN_VALUE;
        // Both explicit arguments are null. Only this continuation, with its saved fields and
        // flagged label, carries state into the call.
        return this.owner.store(null, null, this);
    }
}
