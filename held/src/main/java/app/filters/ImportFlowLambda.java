/*
 * Turns each incoming Action into a SwitchingFlow that wraps a ConfirmCoroutine bound to that
 * action and to the FiltersViewModel. create copies the view model into a new instance and stores
 * the action. invoke runs that instance immediately, and invokeSuspend returns the flow without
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

public final class ImportFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FiltersViewModel l$0;
    /**
     * Holds the Action handed to create; invokeSuspend reads it, so it must be set before
     * invokeSuspend runs.
     */
    public Object p0;

    public ImportFlowLambda(FiltersViewModel filtersViewModel, Continuation completion) {
        super(2, completion);
        this.l$0 = filtersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ImportFlowLambda importFlowLambda = new ImportFlowLambda(this.l$0, completion);
        importFlowLambda.p0 = obj;
        return importFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Action first argument fails here with ClassCastException.
        return ((ImportFlowLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new ConfirmCoroutine((Action) this.p0, null, this.l$0));
    }
}
