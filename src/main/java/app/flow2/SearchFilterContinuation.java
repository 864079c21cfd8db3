/*
 * Continuation that, when resumed, saves the result and re-enters the source EmitWrapper's emit
 * with itself.
 */
package app.flow2;

import app.sections.EmitWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitWrapper source;

    public SearchFilterContinuation(EmitWrapper source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed by setting the sign bit, leaving the state number in
        // the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
