/*
 * Suspend lambda that maps each Action to a SwitchingFlow built around a ShowRewindCoroutine
 * taking that action and the view model. create copies the action into result on a new instance
 * and invoke runs that instance at once, so every call gets its own instance holding only its own
 * action.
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

public final class RewindSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Action handed to create; invokeSuspend casts it back, so anything that is neither an
     * Action nor null makes that cast throw.
     */
    public Object result;
    public final RewindViewModel viewModel;

    public RewindSessionLambda(Continuation continuation2, RewindViewModel rewindViewModel) {
        super(2, continuation2);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RewindSessionLambda rewindSessionLambda = new RewindSessionLambda(continuation2, this.viewModel);
        rewindSessionLambda.result = obj;
        return rewindSessionLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RewindSessionLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new ShowRewindCoroutine((Action) this.result, null, this.viewModel));
    }
}
