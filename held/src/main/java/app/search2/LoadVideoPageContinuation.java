/*
 * Resumption state for SearchVideoPagingSource.loadPage, a static method that takes its source
 * explicitly.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadVideoPageContinuation extends ContinuationImpl {
    /**
     * state is not written in this class, unlike owner, which is fixed by the constructor.
     */
    public SearchVideoPagingSource state;

    public final SearchVideoPagingSource owner;
    public int resultFlags;
    public Object result;

    public LoadVideoPageContinuation(SearchVideoPagingSource searchVideoPagingSource, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = searchVideoPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // owner is passed as the first argument because loadPage is static.
        Object objLoadPage = SearchVideoPagingSource.loadPage(this.owner, null, this);
        return objLoadPage;
    }
}
