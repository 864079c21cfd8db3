/*
 * Suspend lambda that takes a MusicSectionState and finishes without suspending, yielding the
 * shared NotifySectionExpanded event. invoke builds a fresh copy through create and runs its body.
 * It then returns the singleton itself. The state argument is only cast, never read.
 */
package app.search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptySectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The arity is passed straight to the base class; create always uses 2, for the state plus the
     * continuation.
     */
    public EmptySectionCollector(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EmptySectionCollector(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((EmptySectionCollector) create((MusicSectionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The body's result is dropped, but the body yields this same singleton, so callers see
        // the same value either way.
        return NotifySectionExpanded.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value is a failure; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(obj);
        return NotifySectionExpanded.INSTANCE;
    }
}
