/*
 * A suspend lambda over a SyncDefaults value that does no work. invoke makes a fresh instance
 * through create and runs it at once. The result is always Unit.
 */
package flow.internal;

import app.sync.SyncDefaults;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyCollectLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast rejects any first argument that is not a SyncDefaults with ClassCastException
        // before a new instance is built.
        return ((EmptyCollectLambda) create((SyncDefaults) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is dropped because the body never reads it; arity 2 matches the two
        // parameters of Function2.
        return new EmptyCollectLambda(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Completes without suspending and always yields Unit, whatever the input.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
