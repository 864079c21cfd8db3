/*
 * Suspend lambda turning an Action into a SwitchingFlow built around a CollectNavigationEffect
 * that holds the action and the AccountViewModel. invoke goes through create, which builds a fresh
 * instance with the same view model and the argument stored in L$0, then runs invokeSuspend on it.
 */
package app.account;

import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;
import app.sync.Action;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TakeFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Assigned by create before invokeSuspend reads it as an Action; each call gets its own
     * instance.
     */
    public Object L$0;
    public final AccountViewModel this$0;

    public TakeFlowLambda(AccountViewModel state, Continuation continuation) {
        super(2, continuation);
        this.this$0 = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TakeFlowLambda takeFlowLambda = new TakeFlowLambda(this.this$0, continuation);
        takeFlowLambda.L$0 = obj;
        return takeFlowLambda;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        return ((TakeFlowLambda) create((Action) action, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown; otherwise the flow is returned at once, with no
        // suspension.
        ResultKt.throwOnFailure(obj);
        Action action = (Action) this.L$0;
        return new SwitchingFlow(new CollectNavigationEffect(action, null, this.this$0));
    }
}
