/*
 * Suspension frame for FlowStage.emit, holding the stage, its resume label and the last result;
 * resuming re-enters emit with this frame.
 */
package app.flow2;

import app.core.FlowStage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowStage stage;

    public BoundContinuation(FlowStage flowStage, Continuation continuation) {
        super(continuation);
        this.stage = flowStage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.stage.emit(null, this);
    }
}
