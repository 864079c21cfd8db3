/*
 * Suspend lambda over a GalviNixSectionState that ignores the state and returns a
 * NotifyToggledMusicItem for the MusicItem captured at construction. invoke builds a fresh
 * instance through create before running it.
 */
package app.galvinix;

import kotlin.ResultKt;
import com.meldetor.shared.interfaces.MusicItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicItemLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicItem item;

    public MusicItemLambda(MusicItem musicItem, Continuation continuation) {
        super(2, continuation);
        this.item = musicItem;
    }

    /**
     * The incoming state is discarded, so every fresh instance carries only the same item.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MusicItemLambda(this.item, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MusicItemLambda musicItemLambda = (MusicItemLambda) create((GalviNixSectionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return musicItemLambda.invokeSuspend(unit);
    }

    /**
     * Rethrows a failed result, then returns the new object directly without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new NotifyToggledMusicItem(this.item);
    }
}
