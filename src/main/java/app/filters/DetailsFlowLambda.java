/*
 * Turns each incoming Action into a SwitchingFlow around a SortCollectContinuation tied to that
 * action and to the FiltersViewModel. create builds a new instance with the same view model and
 * stores the action, and invoke runs it at once. invokeSuspend returns the flow without
 * suspending.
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

public final class DetailsFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FiltersViewModel l$0;
    /**
     * Set only by create; invokeSuspend casts it back to Action when it builds the continuation.
     */
    public Object p0;

    public DetailsFlowLambda(FiltersViewModel filtersViewModel, Continuation completion) {
        super(2, completion);
        this.l$0 = filtersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        DetailsFlowLambda detailsFlowLambda = new DetailsFlowLambda(this.l$0, completion);
        detailsFlowLambda.p0 = obj;
        return detailsFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call goes through create, so the action arrives in p0 of a fresh instance and not
        // of this one.
        return ((DetailsFlowLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new SortCollectContinuation((Action) this.p0, null, this.l$0));
    }
}
