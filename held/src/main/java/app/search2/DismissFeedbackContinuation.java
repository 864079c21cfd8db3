/*
 * Resumption state for PlaylistFeedbackDismisser.dismissFeedback.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DismissFeedbackContinuation extends ContinuationImpl {

    public final PlaylistFeedbackDismisser owner;
    public int resultFlags;
    public Object result;

    public DismissFeedbackContinuation(PlaylistFeedbackDismisser playlistFeedbackDismisser, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = playlistFeedbackDismisser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-entered with 0L and this object, after the resumed value is stored and the top bit of
        // resultFlags is set.
        Object objDismissFeedback = this.owner.dismissFeedback(0L, this);
        return objDismissFeedback;
    }
}
