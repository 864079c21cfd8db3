/*
 * Resumption state for SearchHistoryUseCase.saveSearchQuery.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSearchQueryContinuation extends ContinuationImpl {

    public final SearchHistoryUseCase owner;
    public int resultFlags;
    public Object result;

    public SaveSearchQueryContinuation(SearchHistoryUseCase searchHistoryUseCase, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = searchHistoryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-entered with null and this object once the resumed value and flag are set.
        Object objSaveSearchQuery = this.owner.saveSearchQuery(null, this);
        return objSaveSearchQuery;
    }
}
