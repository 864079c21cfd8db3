/*
 * Suspend lambda that ignores the SearchSuggestionsState it gets and returns a SuggestionClicked
 * carrying the captured SeeAllClicked query and no tab.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SearchListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeAllClicked $action;

    public SearchListLambda(SeeAllClicked $action, Continuation completion) {
        super(2, completion);
        this.$action = $action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchListLambda(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object searchSuggestionsState, Object continuation) {
        return ((SearchListLambda) create((SearchSuggestionsState) searchSuggestionsState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The null tab argument leaves the tab unspecified, unlike the lambdas that capture one.
        return new SuggestionClicked(this.$action.query, null);
    }
}
