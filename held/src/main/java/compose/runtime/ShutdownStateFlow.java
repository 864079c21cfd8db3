/*
 * Suspend lambda that checks whether its captured state is SessionFlow.ShutDown and returns a
 * boxed Boolean without suspending.
 */
package compose.runtime;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShutdownStateFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public ShutdownStateFlow(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call builds a new instance with arity 2, so the captured state is never shared
        // between invocations.
        ShutdownStateFlow shutdownStateFlow = new ShutdownStateFlow(2, continuation2);
        shutdownStateFlow.state = obj;
        return shutdownStateFlow;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a SessionFlow and the second a Continuation, or the casts
        // throw.
        return ((ShutdownStateFlow) create((SessionFlow) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown before any comparison.
        ResultKt.throwOnFailure(obj);
        // Compares by reference, so only the ShutDown constant itself gives true; a null state
        // gives false.
        return Boolean.valueOf(((SessionFlow) this.state) == SessionFlow.ShutDown);
    }
}
