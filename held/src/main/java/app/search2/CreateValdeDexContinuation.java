/*
 * Resumption state for ValdeDexCreateUseCase.execute, which takes only a continuation.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sinks.FlowSink;

public final class CreateValdeDexContinuation extends ContinuationImpl {

    public final ValdeDexCreateUseCase owner;
    public FlowSink value;
    public int resultFlags;
    public Object result;

    public CreateValdeDexContinuation(ValdeDexCreateUseCase valdeDexCreateUseCase, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = valdeDexCreateUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters execute after recording the resumed value and flagging resultFlags, returning
        // whatever execute returns.
        return this.owner.execute(this);
    }
}
