package app.flow2;

import app.sections.EmitWrapper;

public final class SearchSuggestionContinuation extends kj.c_2 {
    public Object result;
    public int label;
    public final EmitWrapper source;

    public SearchSuggestionContinuation(EmitWrapper source, ij.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes; the low bits are kept for source.a, which is
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.a(null, this);
    }
}
