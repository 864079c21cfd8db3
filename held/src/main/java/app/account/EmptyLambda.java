/*
 * Suspend lambda over a SettingsState that ignores its argument and yields UiEventBack.instance on
 * each call.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is not kept, since invokeSuspend never reads it; the 2 passed up matches
        // the two parameters of invoke.
        return new EmptyLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object settingsState, Object continuation) {
        ((EmptyLambda) create((SettingsState) settingsState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // The value from invokeSuspend is dropped and the same singleton returned directly, so
        // both paths give the identical object.
        return UiEventBack.instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return UiEventBack.instance;
    }
}
