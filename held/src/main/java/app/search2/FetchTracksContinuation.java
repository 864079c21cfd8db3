/*
 * Resumption state for ValdeDexSearcher.fetchTracks.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTracksContinuation extends ContinuationImpl {

    public final ValdeDexSearcher owner;
    public int resultFlags;
    public Object result;

    public FetchTracksContinuation(ValdeDexSearcher valdeDexSearcher, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = valdeDexSearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Three null arguments and this object are passed; the return value goes straight back to
        // the resumer.
        Object objFetchTracks = this.owner.fetchTracks(null, null, null, this);
        return objFetchTracks;
    }
}
