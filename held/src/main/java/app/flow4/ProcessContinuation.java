/*
 * Continuation for a suspended ProcessStage.run call that holds its result, its label and its
 * saved locals (stage, FetchResult and index) until resumption calls run again.
 */
package app.flow4;

import app.store3.FetchResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public ProcessStage flowState;
    public FetchResult bufferedFlow;
    public int savedIndex;
    public final ProcessStage owner;

    public ProcessContinuation(ProcessStage owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended state machine.
        this.labelState |= Integer.MIN_VALUE;
        // run receives null for its argument, plus this continuation, whose flagged label marks
        // the re-entry.
        return this.owner.run(null, this);
    }
}
