/*
 * Keeps the suspended state of PlaylistCreateRateLimitUseCase.checkRateLimit. On resume,
 * invokeSuspend stores the incoming value in result, sets the top bit of resultFlags, and
 * re-enters checkRateLimit with this object as its continuation.
 */
package app.search2;

import com.meldetor.appcompose.api.model.AiRateLimitFeature;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckRateLimitContinuation extends ContinuationImpl {

    public final PlaylistCreateRateLimitUseCase owner;
    public AiRateLimitFeature feature;
    public PlaylistCreateRateLimitUseCase repository;
    public int resultFlags;
    public Object result;

    public CheckRateLimitContinuation(PlaylistCreateRateLimitUseCase playlistCreateRateLimitUseCase, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = playlistCreateRateLimitUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The result may be the suspended marker, in which case this continuation is resumed again
        // later.
        Object objCheckRateLimit = this.owner.checkRateLimit(null, this);
        return objCheckRateLimit;
    }
}
