/*
 * Continuation state for a suspending PipelineStage.execute call. On resume it records the result,
 * sets the sign bit of label, and calls execute again with a null first argument and itself.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow4.PipelineStage;

public final class CollectAllContinuation extends ContinuationImpl {
    public final PipelineStage collector;
    public int label;
    public Object result;

    public CollectAllContinuation(PipelineStage pipelineStage, Continuation continuation) {
        super(continuation);
        this.collector = pipelineStage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before the call below so that execute can read the resumed value from this
        // object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PipelineStage pipelineStage = this.collector;
        return pipelineStage.execute(null, this);
    }
}
