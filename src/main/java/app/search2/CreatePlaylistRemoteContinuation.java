/*
 * Resumption state for CreatePlaylistInteractor.createPlaylistRemote.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreatePlaylistRemoteContinuation extends ContinuationImpl {

    public final CreatePlaylistInteractor owner;
    public int resultFlags;
    public Object result;

    public CreatePlaylistRemoteContinuation(CreatePlaylistInteractor createPlaylistInteractor, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = createPlaylistInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The resumed value sits in result and the top bit of resultFlags is set before this call.
        Object objCreatePlaylistRemote = this.owner.createPlaylistRemote(null, this);
        return objCreatePlaylistRemote;
    }
}
