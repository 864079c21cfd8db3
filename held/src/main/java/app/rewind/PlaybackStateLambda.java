/*
 * Suspend lambda that turns an incoming Action into a SwitchingFlow around a RewindStoryCollector
 * made from that action and the view model. invoke goes through create, which puts the action in
 * the result field of a new instance, and then runs it with Unit, so every call works on its own
 * copy of the action.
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

public final class PlaybackStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it back to Action, so it must hold an Action or
     * null.
     */
    public Object result;
    public final RewindViewModel viewModel;

    public PlaybackStateLambda(Continuation continuation2, RewindViewModel rewindViewModel) {
        super(2, continuation2);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        PlaybackStateLambda playbackStateLambda = new PlaybackStateLambda(continuation2, this.viewModel);
        playbackStateLambda.result = obj;
        return playbackStateLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackStateLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new SwitchingFlow(new RewindStoryCollector((Action) this.result, null, this.viewModel));
    }
}
