/*
 * Continuation for a suspended FlowPipeline.run call that keeps four saved arguments, the resume
 * result and the state label between suspension and resumption.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StageContinuation extends ContinuationImpl {
    public Object savedFirstArg;
    public Object savedSecondArg;
    public Object savedThirdArg;
    public Object savedFourthArg;
    public Object resumeResult;
    public int labelState;
    public final FlowPipeline owner;

    public StageContinuation(FlowPipeline owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.resumeResult = $result;
        // Flags the call as a resumption of the suspended state machine.
        this.labelState |= Integer.MIN_VALUE;
        // Both explicit arguments are null on resumption; the saved fields here are what this
        // continuation carries back into run.
        return this.owner.run(null, null, this);
    }
}
