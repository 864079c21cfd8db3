/*
 * Two-argument coroutine body that ignores its inputs and always returns Kotlin's shared empty
 * list, after rethrowing a failed resume value. It never suspends.
 */
package app.flow2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.error.ErrorWrapper;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class EmptyListSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyListSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy always has arity 2, whatever arity this instance was built with.
        return new EmptyListSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ErrorWrapper or the cast throws; its value is never read.
        return ((EmptyListSuspendLambda) create((ErrorWrapper) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown here, before the list is returned.
        ResultKt.throwOnFailure(obj);
        return EmptyList.INSTANCE;
    }
}
