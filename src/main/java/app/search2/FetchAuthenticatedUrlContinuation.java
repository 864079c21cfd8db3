/*
 * Resumption state for AuthUrlAction.fetchAuthenticatedUrl.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAuthenticatedUrlContinuation extends ContinuationImpl {

    public final AuthUrlAction owner;
    public int resultFlags;
    public Object result;

    public FetchAuthenticatedUrlContinuation(AuthUrlAction authUrlAction, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = authUrlAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The call is made with null and this object; its return value, suspended marker included,
        // is passed up.
        Object objFetchAuthenticatedUrl = this.owner.fetchAuthenticatedUrl(null, this);
        return objFetchAuthenticatedUrl;
    }
}
