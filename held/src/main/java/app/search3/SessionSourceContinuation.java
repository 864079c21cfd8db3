/*
 * Two-argument suspend lambda that turns each Action into a SwitchingFlow around an
 * ActionCollector, which also receives the captured SearchViewModel. invoke casts the first
 * argument to Action, then calls create so that every call gets its own instance holding that
 * Action in value. invokeSuspend builds and returns the flow directly, never suspending.
 */
package app.search3;

import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;
import app.sync.Action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionSourceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel source;

    public SessionSourceContinuation(Continuation continuation2, SearchViewModel searchViewModel) {
        super(2, continuation2);
        this.source = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SessionSourceContinuation sessionSourceContinuation = new SessionSourceContinuation(continuation2, this.source);
        sessionSourceContinuation.value = obj;
        return sessionSourceContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionSourceContinuation) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the carried exception when the incoming result is a failure; the Unit that invoke
        // passes is not one, so invokeSuspend continues.
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new ActionCollector((Action) value, null, source));
    }
}
