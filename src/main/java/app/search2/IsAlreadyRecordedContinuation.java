/*
 * Resumption state for PlaylistFeedbackSaver.isAlreadyRecorded.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IsAlreadyRecordedContinuation extends ContinuationImpl {

    public final PlaylistFeedbackSaver owner;
    public int resultFlags;
    public Object result;

    public IsAlreadyRecordedContinuation(PlaylistFeedbackSaver playlistFeedbackSaver, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = playlistFeedbackSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-entered with 0L and this object; the return value, possibly the suspended marker,
        // goes straight back.
        Object zIsAlreadyRecorded = this.owner.isAlreadyRecorded(0L, this);
        return zIsAlreadyRecorded;
    }
}
