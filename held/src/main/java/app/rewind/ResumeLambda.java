/*
 * Suspend lambda that converts each Action into a SwitchingFlow backed by an AdvancePageCollector
 * created from that action and the view model. create stores the action in result on a new
 * instance, and invoke runs that instance straight away, so invokeSuspend always sees the action
 * for this call.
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

public final class ResumeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create; invokeSuspend reads it back as an Action.
     */
    public Object result;
    public final RewindViewModel viewModel;

    public ResumeLambda(Continuation continuation2, RewindViewModel rewindViewModel) {
        super(2, continuation2);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ResumeLambda resumeLambda = new ResumeLambda(continuation2, this.viewModel);
        resumeLambda.result = obj;
        return resumeLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new AdvancePageCollector((Action) this.result, null, this.viewModel));
    }
}
