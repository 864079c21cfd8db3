/*
 * Saved continuation for a suspended SheetStepFunction.emit call; when resumed, it stores the
 * outcome and calls emit again with itself.
 */
package app.filters;

import search.SheetStepFunction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SheetDismissContinuation extends ContinuationImpl {
    /**
     * The value or failure delivered on resumption, kept for emit to read after it is re-entered.
     */
    public Object result;
    public int label;
    public final SheetStepFunction step;

    public SheetDismissContinuation(SheetStepFunction sheetStepFunction, Continuation continuation2) {
        super(continuation2);
        this.step = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as a resumption for the step's state machine.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null here; the resumed outcome travels in result instead.
        return this.step.emit(null, this);
    }
}
