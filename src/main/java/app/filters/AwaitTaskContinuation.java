/*
 * Continuation for SheetStepFunction.emit that keeps the resume value in task, sets the top bit of
 * label and calls emit again with null and itself.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import search.SheetStepFunction;

public final class AwaitTaskContinuation extends ContinuationImpl {
    public final SheetStepFunction awaitValue;
    public Object task;
    public int label;

    public AwaitTaskContinuation(SheetStepFunction sheetStepFunction, Continuation completion) {
        super(completion);
        this.awaitValue = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.task = obj;
        // Label 5 becomes 0x80000005, so the step number in the low bits is kept while the high
        // bit is raised.
        this.label |= Integer.MIN_VALUE;
        return this.awaitValue.emit(null, this);
    }
}
