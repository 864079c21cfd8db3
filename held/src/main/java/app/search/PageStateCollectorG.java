/*
 * Suspend lambda that turns each incoming Action into a SwitchingFlow wrapping a
 * SendEventContinuation for its captured SearchViewModel. invoke asks create for a fresh copy that
 * holds the action, then runs that copy's body, which reads the stored action back. Skipping
 * create would leave the field null. No step suspends.
 */
package app.search;

import app.galvinix.SwitchingFlow;
import app.sync.Action;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PageStateCollectorG extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written by create on the fresh copy; the constructor leaves it null.
     */
    public Object action;
    public final SearchViewModel viewModel;

    public PageStateCollectorG(SearchViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PageStateCollectorG collector = new PageStateCollectorG(this.viewModel, completion);
        // Must be set here, since the body reads it rather than its own argument.
        collector.action = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageStateCollectorG) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Action sendEventAction = (Action) this.action;
        // One flow per action: the action, a null second argument and the view model go into the
        // continuation.
        return new SwitchingFlow(new SendEventContinuation(sendEventAction, null, this.viewModel));
    }
}
