/*
 * Suspend lambda bound to one MusicItem that turns each call into a new NotifyToggledMusicItem
 * event for that item. create copies the captured item into a fresh instance, invoke runs that
 * instance straight away, and the body completes without suspending. The MusicSectionState
 * argument is cast but never read.
 */
package app.search;

import com.meldetor.shared.interfaces.MusicItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MusicItemSectionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by reference with every copy made through create.
     */
    public final MusicItem item;

    public MusicItemSectionLoader(MusicItem item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The state argument is ignored; only the captured item carries over.
        return new MusicItemSectionLoader(this.item, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicItemSectionLoader) create((MusicSectionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each invocation allocates a new event wrapping the same item.
        return new NotifyToggledMusicItem(this.item);
    }
}
