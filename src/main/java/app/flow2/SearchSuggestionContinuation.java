/*
 * Continuation that, on resumption, saves the result and calls emit on the source EmitWrapper with
 * itself.
 */
package app.flow2;

import app.sections.EmitWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchSuggestionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitWrapper source;

    public SearchSuggestionContinuation(EmitWrapper source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so emit sees a resumption while the state in the low bits
        // survives.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
