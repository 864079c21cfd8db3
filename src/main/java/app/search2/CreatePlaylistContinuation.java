/*
 * Resumption state for CreatePlaylistInteractor.createPlaylist.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreatePlaylistContinuation extends ContinuationImpl {

    public final CreatePlaylistInteractor owner;
    public int resultFlags;
    /**
     * state is not written in this class.
     */
    public CreatePlaylistInteractor state;
    public Object result;

    public CreatePlaylistContinuation(CreatePlaylistInteractor createPlaylistInteractor, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = createPlaylistInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The call is made with null and this object, and whatever createPlaylist returns goes
        // straight back.
        Object objCreatePlaylist = this.owner.createPlaylist(null, this);
        return objCreatePlaylist;
    }
}
