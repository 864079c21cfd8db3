/*
 * Suspend lambda of two arguments whose only outcome is NoOpResult.INSTANCE. create discards its
 * first argument and returns a new copy of arity 2, so the arity given to this constructor does
 * not carry over.
 */
package app.rewind;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpSuspendLambdaTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpSuspendLambdaTwo(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NoOpSuspendLambdaTwo(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((NoOpSuspendLambdaTwo) create((RewindState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return NoOpResult.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return NoOpResult.INSTANCE;
    }
}
