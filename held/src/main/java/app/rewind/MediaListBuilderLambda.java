/*
 * Suspend lambda of two arguments that turns the captured media items and destination into an
 * OpenShareImagesChooser. invoke builds a fresh copy through create and runs it at once with Unit,
 * so each call starts from a new instance sharing the same captured values.
 */
package app.rewind;

import kotlin.ResultKt;
import app.navigation.destination.Destination;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MediaListBuilderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final RewindViewModel viewModel;
    public final Destination destination;

    public MediaListBuilderLambda(List list, RewindViewModel rewindViewModel, Destination destination, Continuation continuation2) {
        super(2, continuation2);
        this.items = list;
        this.viewModel = rewindViewModel;
        this.destination = destination;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RewindViewModel viewModel = this.viewModel;
        Destination destination = this.destination;
        return new MediaListBuilderLambda(this.items, viewModel, destination, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a RewindState or this cast throws, yet create discards it.
        return ((MediaListBuilderLambda) create((RewindState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The profile URL comes from the view model's state flow value at this moment, not from
        // the RewindState passed to invoke.
        return new OpenShareImagesChooser(this.items, this.viewModel.stateFlow.getValue().instructorProfileUrl, this.destination);
    }
}
