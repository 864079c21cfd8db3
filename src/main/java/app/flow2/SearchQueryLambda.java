/*
 * Suspend lambda that ignores the SearchSuggestionsState it gets and returns a SuggestionClicked
 * for the captured query with no tab.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SearchQueryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $query;

    public SearchQueryLambda(String $query, Continuation completion) {
        super(2, completion);
        this.$query = $query;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the query is copied into the new instance; the incoming state is not kept.
        return new SearchQueryLambda(this.$query, continuation);
    }

    @Override
    public final Object invoke(Object searchSuggestionsState, Object continuation) {
        return ((SearchQueryLambda) create((SearchSuggestionsState) searchSuggestionsState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return new SuggestionClicked(this.$query, null);
    }
}
