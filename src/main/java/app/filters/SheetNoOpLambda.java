/*
 * Suspend lambda over a SearchFiltersState that ignores its input and always yields
 * AddVideosContinuation.INSTANCE without suspending.
 */
package app.filters;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetNoOpLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public SheetNoOpLambda(int n, Continuation continuation2) {
        super(n, continuation2);
    }

    /**
     * Drops the given object and always uses arity 2, whatever arity this instance was built with.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new SheetNoOpLambda(2, continuation2);
    }

    /**
     * A first argument that is not a SearchFiltersState throws ClassCastException; the fresh
     * copy's result is discarded and the singleton is returned directly.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        ((SheetNoOpLambda)this.create((SearchFiltersState)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
        return AddVideosContinuation.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed as the resume value; otherwise the value is ignored.
        ResultKt.throwOnFailure(object);
        return AddVideosContinuation.INSTANCE;
    }
}
