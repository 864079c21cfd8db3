package app.search3;

import app.galvinix.SwitchingFlow;
import app.flow3.Coroutines;
import app.sync.Action;

import kotlin.coroutines.Continuation;
import suspendable.SuspendBlock;
import suspension.SuspendState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend block that turns an Action into a SwitchingFlow over a ThemeStateCollector
 * bound to the view model.
 */
public final class SessionFlowContinuation extends SuspendBlock implements Function2 {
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
        // Returns without suspending; checkResult runs on the resumed value first.
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        Coroutines.checkResult(obj);
        return new SwitchingFlow(new ThemeStateCollector((Action) this.value, null, this.source));
    }
}
