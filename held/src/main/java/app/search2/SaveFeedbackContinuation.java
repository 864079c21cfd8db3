/*
 * Resumption state for PlaylistFeedbackSaver.saveFeedback.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveFeedbackContinuation extends ContinuationImpl {
    /**
     * syncState and repository are not written here; owner alone is fixed by the constructor.
     */
    public PlaylistFeedbackKey syncState;

    public final PlaylistFeedbackSaver owner;
    public PlaylistFeedbackSaver repository;
    public int resultFlags;
    public Object result;

    public SaveFeedbackContinuation(PlaylistFeedbackSaver playlistFeedbackSaver, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = playlistFeedbackSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The call is made with null and this object after the resumed value is recorded.
        Object objSaveFeedback = this.owner.saveFeedback(null, this);
        return objSaveFeedback;
    }
}
