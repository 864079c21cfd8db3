/*
 * Coroutine body that writes a fixed Boolean into a Compose MutableState and finishes without
 * suspending. invoke builds a fresh copy bound to the given continuation and runs it at once, so
 * each launch starts from the stored value and state.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateSetterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean value;

    public final MutableState state;

    public StateSetterContinuation(final boolean z,
                                   final MutableState state,
                                   final Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.value = z;
        this.state = state;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new StateSetterContinuation(this.value, this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        return ((StateSetterContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here before the state is touched.
        ResultKt.throwOnFailure(obj);
        final Boolean boxed = this.value;
        // value is boxed into a Boolean so the state holds an object, for example true becomes
        // Boolean.TRUE.
        this.state.setValue(boxed);
        return Unit.INSTANCE;
    }
}
