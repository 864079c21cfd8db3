/*
 * Collects PlaylistIntent values and launches a coroutine in the given scope for each one, without
 * waiting for it. AddVideosContinuation starts DismissSheetContinuation with the sheet state, the
 * supplier and the view model. CloseWithResult starts ApplyFiltersContinuation with the intents
 * callback, the intent itself, the sheet state and the view model. Any other type throws
 * NoWhenBranchMatchedException.
 */
package app.filters;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.material3.SheetState;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaylistIntentHandler implements FlowCollector {
    public final CoroutineScope coroutineScope;
    public final Function1 intents;
    public final Function0 lazyMessage;
    public final SheetState onClick;
    public final FiltersViewModel target;

    public PlaylistIntentHandler(CoroutineScope coroutineScope, SheetState onClick, Function0 function0, FiltersViewModel target, Function1 intents) {
        this.coroutineScope = coroutineScope;
        this.onClick = onClick;
        this.lazyMessage = function0;
        this.target = target;
        this.intents = intents;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        // An item that is not a PlaylistIntent fails here with ClassCastException.
        PlaylistIntent playlistIntent = (PlaylistIntent) obj;
        if (playlistIntent instanceof AddVideosContinuation) {
            // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
            // coroutine at once.
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissSheetContinuation(this.onClick, this.lazyMessage, this.target));
        } else {
            if (!(playlistIntent instanceof CloseWithResult)) {
                throw new NoWhenBranchMatchedException();
            }
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFiltersContinuation(this.intents, playlistIntent, this.onClick, this.target));
        }
        // Returns without suspending, so the next value can arrive while earlier launched work is
        // still running.
        return Unit.INSTANCE;
    }
}
