/*
 * Suspend lambda of two arguments that answers every call with DialogEventNone and never suspends.
 * Each call goes through a fresh instance from create, which ignores its first argument.
 */
package app.effects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Maps any state to the empty dialog event.
public final class NoOpCollectorC extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpCollectorC(int i, Continuation continuation2) {
       super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
       return new NoOpCollectorC(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
       // Casting to AddVideoState throws ClassCastException for any other state type before any
       // work runs; the value invokeSuspend returns is discarded.
       NoOpCollectorC noOpCollector = (NoOpCollectorC) create((AddVideoState) obj, (Continuation) obj2);
       Unit unit = Unit.INSTANCE;
       noOpCollector.invokeSuspend(unit);
       return DialogEventNone.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
       CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
       // throwOnFailure rethrows if the resume value carries a failure.
       ResultKt.throwOnFailure(obj);
       return DialogEventNone.INSTANCE;
    }


}
