/*
 * Wraps each incoming Action in a SwitchingFlow whose body is a SourceCollectContinuation bound to
 * that action and the FiltersViewModel. create clones the view model reference into a new instance
 * holding the action. invoke runs it immediately, and invokeSuspend returns the flow in one step.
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

public final class ShuffleFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FiltersViewModel l$0;
    /**
     * Set by create and read only when invokeSuspend builds the continuation.
     */
    public Object p0;

    public ShuffleFlowLambda(FiltersViewModel filtersViewModel, Continuation completion) {
        super(2, completion);
        this.l$0 = filtersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ShuffleFlowLambda shuffleFlowLambda = new ShuffleFlowLambda(this.l$0, completion);
        shuffleFlowLambda.p0 = obj;
        return shuffleFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Action argument throws ClassCastException here, before create builds an instance.
        return ((ShuffleFlowLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new SourceCollectContinuation((Action) this.p0, null, this.l$0));
    }
}
