/*
 * Suspend lambda that answers each Action with a SwitchingFlow wrapping a RewindRefreshAction
 * built from that action and the view model. create places the action in result on a fresh
 * instance, and invoke runs that instance immediately, which guarantees result is set before
 * invokeSuspend uses it.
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

public final class ProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create from the lambda's first argument; null on an instance built only by the
     * constructor.
     */
    public Object result;
    public final RewindViewModel viewModel;

    public ProgressLambda(Continuation continuation2, RewindViewModel rewindViewModel) {
        super(2, continuation2);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ProgressLambda progressLambda = new ProgressLambda(continuation2, this.viewModel);
        progressLambda.result = obj;
        return progressLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new RewindRefreshAction((Action) this.result, null, this.viewModel));
    }
}
