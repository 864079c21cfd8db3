/*
 * A two-argument suspend lambda with an empty body. invoke creates a fresh instance bound to the
 * given completion and runs its body once directly. The body never suspends and returns
 * DialogEventNone.INSTANCE, so invoke always returns that value.
 */
package app.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class EmptySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmptySuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        EmptySuspendLambda lambda = (EmptySuspendLambda) create(value, (Continuation) completion);
        lambda.invokeSuspend(Unit.INSTANCE);
        return DialogEventNone.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resume value carries a failure; otherwise the body just returns the none
        // event.
        ResultKt.throwOnFailure(value);
        return DialogEventNone.INSTANCE;
    }

    public EmptySuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
