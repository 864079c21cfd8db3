/*
 * Saved frame for a suspended PipelineStage.process: result keeps the value it was resumed with,
 * and invokeSuspend calls process again on the same stage with a null argument and this frame.
 */
package app.rewind;

import app.flow4.PipelineStage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectFlowContinuation extends ContinuationImpl {
    /**
     * The stage whose process call this frame resumes; fixed at construction.
     */
    public final PipelineStage stage;
    public Object result;
    public int label;

    public CollectFlowContinuation(PipelineStage pipelineStage, Continuation continuation2) {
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
