/*
 * When run, calls incrementAndNotify on the captured MediaHolder and returns Unit in one step,
 * without suspending. Each invoke makes a fresh instance through create for the given
 * continuation. The FlowCollector argument is only cast and never stored.
 */
package app.sync;

import app.dispatch5.MediaHolder;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class StartSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaHolder $scope;

    public StartSyncJob(MediaHolder scope, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartSyncJob($scope, continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((StartSyncJob) create((FlowCollector) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any change reaches the holder.
        ResultKt.throwOnFailure(result);
        this.$scope.incrementAndNotify();
        return Unit.INSTANCE;
    }
}
