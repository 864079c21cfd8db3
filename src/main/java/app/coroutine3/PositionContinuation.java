/*
 * Kotlin continuation for SearchRepository.prefetch. On resumption it saves the result, sets the
 * top bit of label and calls prefetch with a null first argument and itself, so the suspended call
 * resumes from the saved state.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PositionContinuation extends ContinuationImpl {
    public SearchRepository source;
    public Object result;
    public int label;
    public final SearchRepository owner;

    public PositionContinuation(SearchRepository searchRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.prefetch(null, this);
    }
}
