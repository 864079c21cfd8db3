/*
 * Resumption state for ValdeDexSearcher.searchMusic.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchMusicContinuation extends ContinuationImpl {

    public final ValdeDexSearcher owner;
    public int resultFlags;
    public Object result;

    public SearchMusicContinuation(ValdeDexSearcher valdeDexSearcher, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = valdeDexSearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // searchMusic is re-entered with null and this object; its return value goes straight back
        // to the resumer.
        Object objSearchMusic = this.owner.searchMusic(null, this);
        return objSearchMusic;
    }
}
