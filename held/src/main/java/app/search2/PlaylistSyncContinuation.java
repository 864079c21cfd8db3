/*
 * Resumption state for SearchPagingSource.searchPage, which is static and takes its source as an
 * argument.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistSyncContinuation extends ContinuationImpl {

    /**
     * owner is not set here; syncOwner is the source that searchPage is re-entered with.
     */
    public SearchPagingSource owner;
    public int resultFlags;
    public final SearchPagingSource syncOwner;
    public Object result;

    public PlaylistSyncContinuation(SearchPagingSource searchPagingSource, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.syncOwner = searchPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        Object result = SearchPagingSource.searchPage(this.syncOwner, null, this);
        return result;
    }
}
