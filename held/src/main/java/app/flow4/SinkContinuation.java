/*
 * Continuation that saves three values, the resume result and the label of a suspended
 * StoreFlowSink.run call.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public Object result;
    public int labelState;
    public final StoreFlowSink owner;

    public SinkContinuation(StoreFlowSink owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as a resumption of the suspended state machine.
        this.labelState |= Integer.MIN_VALUE;
        // Calls run again with a null argument and this object; unlike HolderContinuation, it
        // targets run rather than store.
        return this.owner.run(null, this);
    }
}
