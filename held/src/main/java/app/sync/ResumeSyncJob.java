/*
 * A single-step coroutine body, run with a FlowCollector receiver, that calls incrementAndNotify
 * on the captured MediaHolder and completes without suspending. invoke creates a copy bound to the
 * given continuation and runs it, so the captured instance acts only as a template.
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

public final class ResumeSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

        public final MediaHolder $scope;

        public ResumeSyncJob(MediaHolder scope, Continuation continuation) {
            super(2, continuation);
            this.$scope = scope;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new ResumeSyncJob($scope, continuation);
        }

        @Override
        public final Object invoke(Object firstVal, Object secondVal) {
            // The first argument must be a FlowCollector or the cast throws; create does not keep
            // it.
            return ((ResumeSyncJob) create((FlowCollector) firstVal, (Continuation) secondVal)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result is rethrown here, so the holder is not changed on failure.
            ResultKt.throwOnFailure(result);
            this.$scope.incrementAndNotify();
            return Unit.INSTANCE;
        }
}
