/*
 * Continuation for SheetStepFunction.emit that holds the resume value in outcome, flags label and
 * re-enters emit with a null value and itself.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import search.SheetStepFunction;

public final class AwaitOutcomeContinuation extends ContinuationImpl {
    public Object outcome;
    public final SheetStepFunction this$0;
    public int label;

    public AwaitOutcomeContinuation(SheetStepFunction sheetStepFunction, Continuation completion) {
        super(completion);
        this.this$0 = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.outcome = obj;
        // The high bit is added with OR, so label 3 becomes 0x80000003 and the earlier step number
        // is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
