/*
 * Resumption state for PendingFeedbackUseCase.resolveFeedbackHint.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveFeedbackHintContinuation extends ContinuationImpl {
    /**
     * firstResult and elapsedMillis are not written in this class.
     */
    public Object firstResult;

    public long elapsedMillis;
    public final PendingFeedbackUseCase tracker;
    public int resultFlags;
    public Object result;

    public ResolveFeedbackHintContinuation(PendingFeedbackUseCase pendingFeedbackUseCase, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.tracker = pendingFeedbackUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The call is made with 0L and this object, and its result, possibly the suspended marker,
        // is returned.
        Object result = this.tracker.resolveFeedbackHint(0L, this);
        return result;
    }
}
