/*
 * A two-argument suspend lambda over an ErrorWrapper that does no work and always yields false.
 */
package app.search2;

import kotlin.ResultKt;
import errors.ErrorWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompletionCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public CompletionCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is not kept; each call gets a new instance of arity 2.
        return new CompletionCheckLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not an ErrorWrapper.
        CompletionCheckLambda completionCheckLambda = (CompletionCheckLambda) create((ErrorWrapper) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        completionCheckLambda.invokeSuspend(unit);
        // The body's result is not used; invoke returns Boolean.FALSE itself.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value; otherwise falls through to false.
        ResultKt.throwOnFailure(obj);
        return Boolean.FALSE;
    }
}
