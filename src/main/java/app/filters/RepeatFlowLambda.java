/*
 * Maps each incoming Action to a SwitchingFlow wrapping a RefreshCoroutine made from that action
 * and the FiltersViewModel. create copies the view model into a new instance and records the
 * action. invoke then runs it straight away, and invokeSuspend returns without suspending.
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

public final class RepeatFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FiltersViewModel l$0;
    /**
     * The action stored by create; invokeSuspend reads it back as an Action.
     */
    public Object p0;

    public RepeatFlowLambda(FiltersViewModel filtersViewModel, Continuation completion) {
        super(2, completion);
        this.l$0 = filtersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        RepeatFlowLambda repeatFlowLambda = new RepeatFlowLambda(this.l$0, completion);
        repeatFlowLambda.p0 = obj;
        return repeatFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance, so repeated calls never overwrite an earlier p0.
        return ((RepeatFlowLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new RefreshCoroutine((Action) this.p0, null, this.l$0));
    }
}
