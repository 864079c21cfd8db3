/*
 * When run, switches off the captured MediaHolder's music refresh with
 * setMusicRefreshActive(false) and completes at once. invoke copies the lambda through create for
 * the incoming continuation and runs the copy. The first argument is passed on without a cast, so
 * any value is accepted.
 */
package app.sync;

import app.dispatch5.MediaHolder;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StopSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaHolder $scope;

    public StopSyncJob(MediaHolder dispatcher, Continuation continuation) {
        super(2, continuation);
        this.$scope = dispatcher;
    }

    @Override
    public final Object invoke(Object errorObj, Object continuation) {
        return ((StopSyncJob) create(errorObj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object errorObj, Continuation continuation) {
        return new StopSyncJob(this.$scope, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;


        // A failure result is thrown before the flag is cleared.
        ResultKt.throwOnFailure(result);
        this.$scope.setMusicRefreshActive(false);

        return Unit.INSTANCE;
    }
}
