/*
 * Resumption state for RemoteSource.fetch.
 */
package app.search2;

import app.wrapper.RemoteSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteFetchContinuation extends ContinuationImpl {

    public final RemoteSource store;
    public int resultFlags;
    public Object result;

    public RemoteFetchContinuation(RemoteSource remoteSource, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.store = remoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // fetch is re-entered with 0L and this object once result and the resultFlags top bit are
        // set.
        Object objFetch = this.store.fetch(0L, this);
        return objFetch;
    }
}
