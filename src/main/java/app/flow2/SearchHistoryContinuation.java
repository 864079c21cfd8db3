/*
 * Continuation that, on resumption, keeps the result and calls emit on the source EmitWrapper
 * again, passing itself.
 */
package app.flow2;

import app.sections.EmitWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchHistoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitWrapper source;

    public SearchHistoryContinuation(EmitWrapper source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the low bits of label keep their state while emit sees the
        // resumed mark.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
