/*
 * Resumption state for FilteredCollector.emit, built on a plain Continuation.
 */
package app.search2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilteredCollectContinuation extends ContinuationImpl {

    public final FilteredCollector owner;
    public int resultFlags;
    public Object result;

    public FilteredCollectContinuation(FilteredCollector filteredCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteredCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // emit is re-entered with null and this object after the resumed value is stored.
        Object objEmit = this.owner.emit(null, this);
        return objEmit;
    }
}
