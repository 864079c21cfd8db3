/*
 * Suspend lambda that, given a List, asks PlaylistCreateRateLimitUseCase.findRateLimit for a
 * result tied to a fixed AiRateLimitFeature. create stores the incoming argument in the list field
 * of a fresh instance bound to the new continuation. invoke casts and runs that instance at once,
 * and invokeSuspend hands list and feature to findRateLimit.
 */
package app.search2;

import kotlin.ResultKt;
import com.meldetor.appcompose.api.model.AiRateLimitFeature;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class RateLimitListLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Typed as Object and filled by create; invokeSuspend casts it back to List.
     */
    public Object list;
    public final AiRateLimitFeature feature;
    public final PlaylistCreateRateLimitUseCase repository;

    public RateLimitListLambda(PlaylistCreateRateLimitUseCase playlistCreateRateLimitUseCase, AiRateLimitFeature aiRateLimitFeature, Continuation continuation) {
        super(2, continuation);
        this.repository = playlistCreateRateLimitUseCase;
        this.feature = aiRateLimitFeature;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RateLimitListLambda rateLimitListLambda = new RateLimitListLambda(this.repository, this.feature, continuation);
        rateLimitListLambda.list = obj;
        return rateLimitListLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a List.
        return ((RateLimitListLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List obj2 = (List) this.list;
        // findRateLimit's return value goes back as is, with no suspension in between.
        return this.repository.findRateLimit(obj2, this.feature);
    }
}
