/*
 * Continuation that, when resumed, records the result and passes itself back into the source
 * EmitWrapper's emit.
 */
package app.flow2;

import app.sections.EmitWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitWrapper source;

    public SearchStateContinuation(EmitWrapper source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption for emit; the low bits holding the state are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
