/*
 * Continuation that, when resumed, records the result and calls the source EmitWrapper's emit
 * again with itself.
 */
package app.flow2;

import app.sections.EmitWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitWrapper source;

    public SearchClearContinuation(EmitWrapper source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits of label, which emit reads as a mark of
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
