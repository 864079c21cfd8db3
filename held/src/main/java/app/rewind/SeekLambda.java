/*
 * Suspend lambda that turns each Action into a SwitchingFlow driven by a PageUriCollector made
 * from that action and the view model. create writes the action into result of a fresh instance,
 * and invoke runs that instance immediately, so the action is stored before invokeSuspend reads
 * it.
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

public final class SeekLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument; left null when only the constructor has run.
     */
    public Object result;
    public final RewindViewModel viewModel;

    public SeekLambda(Continuation continuation2, RewindViewModel rewindViewModel) {
        super(2, continuation2);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SeekLambda seekLambda = new SeekLambda(continuation2, this.viewModel);
        seekLambda.result = obj;
        return seekLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SeekLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new PageUriCollector((Action) this.result, null, this.viewModel));
    }
}
