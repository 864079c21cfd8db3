/*
 * Kotlin continuation for SearchRepository.refresh. On resumption it stores the result, sets the
 * top bit of label and calls refresh again with itself, so refresh can resume from the saved
 * state.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerStateContinuation extends ContinuationImpl {
    public SearchRepository source;
    public Object result;
    public int label;
    public final SearchRepository owner;

    public PlayerStateContinuation(SearchRepository searchRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.refresh(this);
    }
}
