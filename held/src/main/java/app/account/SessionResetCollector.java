/*
 * Converts each incoming Action into a SwitchingFlow running a SessionSyncContinuation with the
 * AccountViewModel in repository. create clones this lambda and stores the Action in sessionState.
 * invokeSuspend on the clone only constructs the flow and returns it, without any suspension
 * point.
 */
package app.account;

import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;
import app.sync.Action;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionResetCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object sessionState;
    public final AccountViewModel repository;

    public SessionResetCollector(AccountViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SessionResetCollector collector = new SessionResetCollector(this.repository, continuation);
        collector.sessionState = value;
        return collector;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        return ((SessionResetCollector) create((Action) action, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so no flow is built for a failed start. From
        // invoke the value is always Unit, which passes.
        ResultKt.throwOnFailure(result);
        Action action = (Action) this.sessionState;
        SessionSyncContinuation block = new SessionSyncContinuation(action, null, this.repository);
        return new SwitchingFlow(block);
    }
}
