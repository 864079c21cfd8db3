/*
 * Saved frame for a suspended PipelineStage.process; invokeSuspend records the resumed value in
 * result and calls process on the stored stage again with null and this frame.
 */
package app.rewind;

import app.flow4.PipelineStage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncFlowContinuation extends ContinuationImpl {
    /**
     * The stage whose process call this frame continues; it never changes after construction.
     */
    public final PipelineStage stage;
    public Object result;
    public int label;

    public SyncFlowContinuation(PipelineStage pipelineStage, Continuation continuation2) {
        super(continuation2);
        this.stage = pipelineStage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspending method that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.stage.process(null, this);
    }
}
