package app.flow2;

import app.sections.EmitWrapper;

public final class SearchFilterContinuation extends kj.c_2 {
    public Object result;
    public int label;
    public final EmitWrapper source;

    public SearchFilterContinuation(EmitWrapper source, ij.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resumed result, sets the sign bit of label without touching the low bits,
        // and re-enters source.a.
        this.label |= Integer.MIN_VALUE;
        return this.source.a(null, this);
    }
}
