package app.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptySuspendLambda extends kj.j_2 implements Function2 {
    @Override
    public final ij.c_2 create(Object value, ij.c_2 completion) {
        return new EmptySuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance through create and discards the result of
        // invokeSuspend.
        EmptySuspendLambda lambda = (EmptySuspendLambda) create(value, (ij.c_2) completion);
        lambda.invokeSuspend(Unit.INSTANCE);
        // DialogEventNone.INSTANCE is always returned, whatever the input value.
        return DialogEventNone.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        G4.t_2.Q(value);
        return DialogEventNone.INSTANCE;
    }

    public EmptySuspendLambda(int arity, ij.c_2 completion) {
        super(arity, completion);
    }
}
