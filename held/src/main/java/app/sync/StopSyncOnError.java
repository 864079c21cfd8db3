/*
 * A three-argument coroutine body that takes a FlowCollector, a Throwable and a continuation, and
 * clears the MediaHolder's music refresh flag. invoke casts all three arguments, builds a new
 * instance on the continuation and runs it in one step. The flag is cleared whatever the error is.
 */
package app.sync;

import app.dispatch5.MediaHolder;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class StopSyncOnError extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final MediaHolder $scope;

    public StopSyncOnError(MediaHolder scope,  Continuation continuation) {
        super(3, continuation);
        this.$scope = scope;
    }

    @Override
    public final Object invoke(Object collectorObj, Object errorObj, Object continuationObj) {
        FlowCollector collector = (FlowCollector) collectorObj;
        // These casts throw ClassCastException if the first argument is not a FlowCollector, the
        // second is not a Throwable or the third is not a Continuation.
        Throwable error = (Throwable) errorObj;
        Continuation continuation = (Continuation) continuationObj;
        return new StopSyncOnError($scope, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the flag changes.
        ResultKt.throwOnFailure(result);
        this.$scope.setMusicRefreshActive(false);
        return Unit.INSTANCE;
    }

}
