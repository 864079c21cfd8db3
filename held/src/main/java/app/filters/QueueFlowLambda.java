/*
 * Maps each incoming Action to a SwitchingFlow wrapping a FilterApplier built from that action and
 * the FiltersViewModel. create makes a new instance that shares the view model and records the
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

public final class QueueFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FiltersViewModel l$0;
    /**
     * The action captured by create; it stays null on an instance made only through the
     * constructor.
     */
    public Object p0;

    public QueueFlowLambda(FiltersViewModel filtersViewModel, Continuation completion) {
        super(2, completion);
        this.l$0 = filtersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        QueueFlowLambda queueFlowLambda = new QueueFlowLambda(this.l$0, completion);
        queueFlowLambda.p0 = obj;
        return queueFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance, so concurrent calls never share p0.
        return ((QueueFlowLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new FilterApplier((Action) this.p0, null, this.l$0));
    }
}
