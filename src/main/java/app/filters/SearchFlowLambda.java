/*
 * Turns each incoming Action into a SwitchingFlow around a SortResetContinuation holding the
 * action and the FiltersViewModel. create makes a new instance that shares the view model and
 * stores the action. invoke runs that instance at once, and invokeSuspend finishes in one step
 * without suspending.
 */
package app.filters;

import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;
import app.sync.Action;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FiltersViewModel l$0;
    /**
     * Filled by create with the action argument; it stays null until create runs.
     */
    public Object p0;

    public SearchFlowLambda(FiltersViewModel filtersViewModel, Continuation completion) {
        super(2, completion);
        this.l$0 = filtersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SearchFlowLambda searchFlowLambda = new SearchFlowLambda(this.l$0, completion);
        searchFlowLambda.p0 = obj;
        return searchFlowLambda;
    }

    @Override
    public final Object invoke(Object searchAction, Object continuation) {
        // The search action becomes p0 of a fresh instance, and Unit is used as the resume value.
        return ((SearchFlowLambda) create((Action) searchAction, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new SortResetContinuation((Action) this.p0, null, this.l$0));
    }
}
