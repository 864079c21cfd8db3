/*
 * Resumption state for ValdeDexFeedbackHandler's waitAndRefresh, reached through the static
 * access$waitAndRefresh.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitAndRefreshContinuation extends ContinuationImpl {

    public final ValdeDexFeedbackHandler owner;
    /**
     * state is not written in this class.
     */
    public ValdeDexFeedbackHandler state;
    public int resultFlags;
    public Object result;

    public WaitAndRefreshContinuation(ValdeDexFeedbackHandler valdeDexFeedbackHandler, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = valdeDexFeedbackHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Passes owner explicitly because access$waitAndRefresh is static.
        Object objAccess$waitAndRefresh = ValdeDexFeedbackHandler.access$waitAndRefresh(this.owner, this);
        return objAccess$waitAndRefresh;
    }
}
