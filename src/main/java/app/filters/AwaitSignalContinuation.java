/*
 * Saves the resume value of a suspended SheetStepFunction.emit in signal, then sets the sign bit
 * of label and calls emit again with null and itself.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import search.SheetStepFunction;

public final class AwaitSignalContinuation extends ContinuationImpl {
    public final SheetStepFunction awaitValue;
    public Object signal;
    public int label;

    public AwaitSignalContinuation(SheetStepFunction sheetStepFunction, Continuation completion) {
        super(completion);
        this.awaitValue = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.signal = obj;
        // Setting bit 31 makes label negative while the step number stays in the low bits; 4
        // becomes 0x80000004.
        this.label |= Integer.MIN_VALUE;
        return this.awaitValue.emit(null, this);
    }
}
