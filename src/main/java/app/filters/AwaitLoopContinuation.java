/*
 * Resumable frame for SheetStepFunction.emit. When resumed it records the result, flags label and
 * calls emit again, passing null and itself.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import search.SheetStepFunction;

public final class AwaitLoopContinuation extends ContinuationImpl {
    public final SheetStepFunction awaitValue;
    public Object result;
    public int label;

    public AwaitLoopContinuation(SheetStepFunction sheetStepFunction, Continuation completion) {
        super(completion);
        this.awaitValue = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so the low step bits of label survive;
        // 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.awaitValue.emit(null, this);
    }
}
