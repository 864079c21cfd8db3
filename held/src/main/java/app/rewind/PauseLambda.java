/*
 * Suspend lambda that maps each incoming Action to a SwitchingFlow driven by a ClearLoadingState
 * built from that action and the view model. create copies the action into the result field of a
 * fresh instance, and invoke runs that instance right away, so the action is in place before
 * invokeSuspend reads it.
 */
package app.rewind;

import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;
import app.sync.Action;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PauseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Action taken by create; a lambda made by the constructor alone leaves it null.
     */
    public Object result;
    public final RewindViewModel viewModel;

    public PauseLambda(Continuation continuation2, RewindViewModel rewindViewModel) {
        super(2, continuation2);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        PauseLambda pauseLambda = new PauseLambda(continuation2, this.viewModel);
        pauseLambda.result = obj;
        return pauseLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PauseLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new ClearLoadingState((Action) this.result, null, this.viewModel));
    }
}
