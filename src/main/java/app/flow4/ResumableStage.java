/*
 * Continuation for a suspended PipelineStage.run call that keeps the resume result and the label.
 */
package app.flow4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableStage extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final PipelineStage owner;

    public ResumableStage(PipelineStage owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended state machine.
        this.labelState |= Integer.MIN_VALUE;
        // Calls run again with a null argument and this object, whose label now carries the
        // resumption flag.
        return this.owner.run(null, this);
    }
}
