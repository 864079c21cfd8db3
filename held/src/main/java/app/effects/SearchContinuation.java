/*
 * Resume frame for AddVideoViewModel.searchDebounced: on resumption it stores the result and calls
 * back into that method with itself.
 */
package app.effects;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public AddVideoViewModel store;
    public final AddVideoViewModel owner;
    public String key;
    public Object result;
    public int label;
    public boolean flag;

    public SearchContinuation(AddVideoViewModel addVideoViewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = addVideoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks this as a resumed call rather than a fresh one.
        label |= Integer.MIN_VALUE;
        return owner.searchDebounced(null, false, this);
    }
}
