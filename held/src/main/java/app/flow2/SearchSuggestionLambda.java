/*
 * Suspend lambda that, for each Action it receives, returns a SwitchingFlow around a
 * SearchQueryRemover built from that action and the owning SearchViewModel.
 */
package app.flow2;

import app.galvinix.SwitchingFlow;
import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SearchSuggestionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel owner;

    public SearchSuggestionLambda(SearchViewModel searchViewModel, Continuation completion) {
        super(2, completion);
        this.owner = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies owner into the new instance and keeps the argument in value, which invokeSuspend
        // later casts back to Action.
        SearchSuggestionLambda lambda = new SearchSuggestionLambda(this.owner, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object action, Object completion) {
        return ((SearchSuggestionLambda) create((Action) action, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Returns at once, so invoke yields the flow itself rather than a suspension marker.
        return new SwitchingFlow(new SearchQueryRemover((Action) this.value, null, this.owner));
    }
}
