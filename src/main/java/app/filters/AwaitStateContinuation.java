/*
 * Resume point for SheetStepFunction.emit. It writes the incoming value to state, flags label and
 * re-enters emit, passing itself as the continuation.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import search.SheetStepFunction;

public final class AwaitStateContinuation extends ContinuationImpl {
    public final SheetStepFunction awaitValue;
    public Object state;
    public int label;

    public AwaitStateContinuation(SheetStepFunction sheetStepFunction, Continuation completion) {
        super(completion);
        this.awaitValue = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // OR with MIN_VALUE keeps the existing step bits; label 2 turns into 0x80000002 before
        // emit is called.
        this.label |= Integer.MIN_VALUE;
        return this.awaitValue.emit(null, this);
    }
}
