/*
 * Suspend lambda that, for each Action it receives, returns a SwitchingFlow around a
 * RecentSearchRemovedTracker built from that action and the owning SearchViewModel.
 */
package app.flow2;

import app.galvinix.SwitchingFlow;
import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SearchResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel owner;

    public SearchResultLambda(SearchViewModel searchViewModel, Continuation completion) {
        super(2, completion);
        this.owner = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the action in its own value field, so concurrent runs do
        // not overwrite one another.
        SearchResultLambda lambda = new SearchResultLambda(this.owner, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object action, Object completion) {
        return ((SearchResultLambda) create((Action) action, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failed Result passed on resumption; the Unit that invoke supplies never
        // fails, and nothing here suspends.
        ResultKt.throwOnFailure($result);
        return new SwitchingFlow(new RecentSearchRemovedTracker((Action) this.value, null, this.owner));
    }
}
