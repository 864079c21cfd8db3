/*
 * Two-argument suspend lambda that maps each Action to a SwitchingFlow built on
 * ThemeStateCollector, with the captured SearchViewModel passed along. invoke casts its first
 * argument to Action, so any other type throws ClassCastException. Through create it then builds a
 * fresh instance per call, so each Action sits in its own instance's value field, and
 * invokeSuspend returns the flow at once without suspending.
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

public final class SessionFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel source;

    public SessionFlowContinuation(Continuation continuation2, SearchViewModel searchViewModel) {
        super(2, continuation2);
        this.source = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SessionFlowContinuation sessionFlowContinuation = new SessionFlowContinuation(continuation2, this.source);
        sessionFlowContinuation.value = obj;
        return sessionFlowContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionFlowContinuation) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in represents a failure; invoke always passes Unit, which
        // never does.
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new ThemeStateCollector((Action) this.value, null, this.source));
    }
}
