/*
 * Suspend lambda that wraps each incoming Action in a SwitchingFlow fed by a RewindMediaSyncer
 * made from that action and the view model. invoke first calls create, which copies the action
 * into result on a fresh instance, then runs it with Unit, so concurrent calls never share an
 * action field.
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

public final class RewindCommandLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the Action in create; an instance made by the constructor alone leaves it null,
     * which invokeSuspend would pass on as is.
     */
    public Object result;
    public final RewindViewModel viewModel;

    public RewindCommandLambda(Continuation continuation2, RewindViewModel rewindViewModel) {
        super(2, continuation2);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RewindCommandLambda rewindCommandLambda = new RewindCommandLambda(continuation2, this.viewModel);
        rewindCommandLambda.result = obj;
        return rewindCommandLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RewindCommandLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new RewindMediaSyncer((Action) this.result, null, this.viewModel));
    }
}
