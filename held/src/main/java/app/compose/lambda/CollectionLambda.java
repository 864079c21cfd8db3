/*
 * A coroutine body that writes the captured mode into the captured RetainedState via setIntValue
 * and finishes in one step without suspending. invoke builds a fresh copy bound to the given
 * continuation through create and runs it at once, so the same instance can be started many times.
 */
package app.compose.lambda;

import kotlin.ResultKt;
import compose.runtime.RetainedState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CollectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final RetainedState state;

    public CollectionLambda(int i, RetainedState state, Continuation continuation) {
        super(2, continuation);
        mode=i;
        this.state=state;
    }

    @Override
    public final Continuation create( Object obj,  Continuation continuation) {
        return new CollectionLambda(mode, state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CollectionLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(obj);
        state.setIntValue(mode);
        return Unit.INSTANCE;
    }
}
