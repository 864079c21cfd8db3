/*
 * Continuation for a suspended StreamProcessor.run call. Its fields keep the source processor, the
 * FetchResult and the FlowCollector across the suspension.
 */
package app.flow4;

import app.store3.FetchResult;
import app.stream.StreamProcessor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReceiveContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public StreamProcessor source;
    public FetchResult channelResult;
    public FlowCollector collector;
    public final StreamProcessor owner;

    public ReceiveContinuation(StreamProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended state machine.
        this.labelState |= Integer.MIN_VALUE;
        // Resumption calls run again with a null first argument and this object, so the saved
        // label and fields, not the argument, drive the call.
        return this.owner.run(null, this);
    }
}
