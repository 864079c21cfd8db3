/*
 * Wraps each incoming Action in a SwitchingFlow around an EffectCollector that holds the action
 * and the FiltersViewModel. create clones the view model reference into a new instance and stores
 * the action. invoke runs that clone at once, and invokeSuspend returns the flow in one step.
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

public final class SortFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FiltersViewModel l$0;
    /**
     * Receives the Action argument in create; it is read back only when invokeSuspend builds the
     * collector.
     */
    public Object p0;

    public SortFlowLambda(FiltersViewModel filtersViewModel, Continuation completion) {
        super(2, completion);
        this.l$0 = filtersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SortFlowLambda sortFlowLambda = new SortFlowLambda(this.l$0, completion);
        sortFlowLambda.p0 = obj;
        return sortFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast makes any non-Action argument fail with ClassCastException before create runs.
        return ((SortFlowLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new EffectCollector((Action) this.p0, null, this.l$0));
    }
}
