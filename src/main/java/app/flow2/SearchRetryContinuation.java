/*
 * Continuation that, when resumed, holds the result and invokes the source EmitWrapper's emit
 * again with itself.
 */
package app.flow2;

import app.sections.EmitWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitWrapper source;

    public SearchRetryContinuation(EmitWrapper source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE flags a resumption while the state in the low bits stays as
        // it was.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
