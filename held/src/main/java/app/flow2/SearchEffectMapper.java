/*
 * Lets a two-argument function act as a flow collector, turning each emitted value into one call
 * of that function.
 */
package app.flow2;

import app.sync.Action;
import app.sync.SearchAction;
import app.effects.SearchEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Adapts a Function2 to FlowCollector, with classId choosing the input cast. Only cases 1 and above
 * forward the continuation.
 */
public final class SearchEffectMapper implements FlowCollector {
    /**
     * 0 unpacks a SuggestionClicked; 1 to 3 cast the value to Action, SearchAction or SearchEvent;
     * any other value passes the item uncast.
     */
    public final int classId;
    public final Function2 $tmp0;

    public SearchEffectMapper(Function2 $tmp0, int classId) {
        this.classId = classId;
        this.$tmp0 = $tmp0;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object invoke;
        switch (this.classId) {
            case 0:
                SuggestionClicked p0 = (SuggestionClicked) obj;
                if (!(p0 instanceof SuggestionClicked)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Case 0 calls the function with the query and the tab instead of a continuation,
                // and ignores whatever it returns.
                String query = p0.query;
                this.$tmp0.invoke(query, p0.specificTab);
                return Unit.INSTANCE;
            case 1:
                invoke = this.$tmp0.invoke((Action) obj, continuation);
                // When the function suspends, the COROUTINE_SUSPENDED marker is passed back up so
                // the collecting coroutine suspends too; any other result becomes Unit.
                return invoke != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : invoke;
            case 2:
                invoke = this.$tmp0.invoke((SearchAction) obj, continuation);
                return invoke != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : invoke;
            case 3:
                invoke = this.$tmp0.invoke((SearchEvent) obj, continuation);
                return invoke != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : invoke;
            // Values of any type reach the function here without a cast.
            default:
                invoke = this.$tmp0.invoke(obj, continuation);
                return invoke != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : invoke;
        }
    }
}
