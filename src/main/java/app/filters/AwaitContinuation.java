/*
 * Keeps the suspended state of a SheetStepFunction.emit call. On resume it saves the result, marks
 * label and calls emit again with itself.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import search.SheetStepFunction;

public final class AwaitContinuation extends ContinuationImpl {
    public final SheetStepFunction awaitValue;
    public Object result;
    public int label;

    public AwaitContinuation(SheetStepFunction sheetStepFunction, Continuation completion) {
        super(completion);
        this.awaitValue = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit turns label 1 into 0x80000001, marking the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.awaitValue.emit(null, this);
    }
}
