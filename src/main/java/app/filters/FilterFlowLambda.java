/*
 * Wraps each incoming Action in a SwitchingFlow whose body is a ViewModelCollectContinuation built
 * from the action and the FiltersViewModel. create copies the view model into a new instance that
 * holds the action. invoke runs that instance immediately, and invokeSuspend finishes in a single
 * step.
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

public final class FilterFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FiltersViewModel l$0;
    /**
     * Receives the Action from create; an instance made only through the constructor leaves it
     * null.
     */
    public Object p0;

    public FilterFlowLambda(FiltersViewModel filtersViewModel, Continuation completion) {
        super(2, completion);
        this.l$0 = filtersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FilterFlowLambda filterFlowLambda = new FilterFlowLambda(this.l$0, completion);
        filterFlowLambda.p0 = obj;
        return filterFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an Action throws ClassCastException before any instance is
        // created.
        return ((FilterFlowLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new ViewModelCollectContinuation((Action) this.p0, null, this.l$0));
    }
}
