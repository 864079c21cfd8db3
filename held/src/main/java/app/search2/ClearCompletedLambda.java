/*
 * A two-argument suspend lambda over an ErrorWrapper that does no work and always yields null.
 */
package app.search2;

import kotlin.ResultKt;
import errors.ErrorWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearCompletedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearCompletedLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The ErrorWrapper argument is ignored, and the new instance always gets arity 2 whatever
        // arity this one was built with.
        return new ClearCompletedLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not an ErrorWrapper.
        ClearCompletedLambda clearCompletedLambda = (ClearCompletedLambda) create((ErrorWrapper) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's own result is dropped; invoke returns null directly.
        clearCompletedLambda.invokeSuspend(unit);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value holds a failure; with the Unit passed by invoke it simply
        // returns.
        ResultKt.throwOnFailure(obj);
        return null;
    }
}
