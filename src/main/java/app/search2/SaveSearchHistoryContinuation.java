/*
 * Resumption state for SaveSearchHistoryAction.saveSearchHistory.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSearchHistoryContinuation extends ContinuationImpl {

    public final SaveSearchHistoryAction owner;
    public int resultFlags;
    public Object result;

    public SaveSearchHistoryContinuation(SaveSearchHistoryAction saveSearchHistoryAction, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = saveSearchHistoryAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The call is made with null and this object, and its result, suspended marker included,
        // goes straight back.
        Object objSaveSearchHistory = this.owner.saveSearchHistory(null, this);
        return objSaveSearchHistory;
    }
}
