/*
 * Suspend lambda returning a SwitchingFlow around a PlaybackStarter, built from the incoming
 * Action and the MusicSearchViewModel captured at construction. Each invoke runs on a fresh
 * instance from create.
 */
package app.galvinix;

import kotlin.ResultKt;
import app.sync.Action;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncTracksLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MusicSearchViewModel repository;

    public SyncTracksLambda(MusicSearchViewModel musicSearchViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = musicSearchViewModel;
    }

    /**
     * The new instance shares the view model and holds the first argument as value. invokeSuspend
     * casts value to Action, and it is null if create was skipped.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncTracksLambda syncTracksLambda = new SyncTracksLambda(this.repository, continuation);
        syncTracksLambda.value = obj;
        return syncTracksLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SyncTracksLambda syncTracksLambda = (SyncTracksLambda) create((Action) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return syncTracksLambda.invokeSuspend(unit);
    }

    /**
     * A failed result is rethrown; otherwise the flow is returned directly without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Action action = (Action) this.value;
        PlaybackStarter playbackStarter = new PlaybackStarter(action, null, this.repository);
        return new SwitchingFlow(playbackStarter);
    }
}
