/*
 * Holds the suspended progress of SheetStepFunction.emit. On resume it saves value, marks label
 * and re-enters emit with a null value and itself.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import search.SheetStepFunction;

public final class AwaitValueContinuation extends ContinuationImpl {
    public final SheetStepFunction awaitValue;
    public Object value;
    public int label;

    public AwaitValueContinuation(SheetStepFunction sheetStepFunction, Continuation completion) {
        super(completion);
        this.awaitValue = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The flag is a single OR, so label 1 becomes 0x80000001 and no other bit changes.
        this.label |= Integer.MIN_VALUE;
        return this.awaitValue.emit(null, this);
    }
}
