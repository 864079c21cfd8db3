/*
 * Suspend lambda that ignores the SearchSuggestionsState it gets and returns a SuggestionClicked
 * for the captured query and tab.
 */
package app.flow2;

import app.search7.SearchTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SearchErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $query;
    public final SearchTab $specificTab;

    public SearchErrorLambda(String $query, SearchTab $specificTab, Continuation completion) {
        super(2, completion);
        this.$query = $query;
        this.$specificTab = $specificTab;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming state is dropped; only the captured query and tab are copied into the new
        // instance.
        return new SearchErrorLambda(this.$query, this.$specificTab, continuation);
    }

    @Override
    public final Object invoke(Object searchSuggestionsState, Object continuation) {
        return ((SearchErrorLambda) create((SearchSuggestionsState) searchSuggestionsState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Passing the captured tab, possibly null, lets a suggestion target one SearchTab rather
        // than leaving the tab unspecified.
        return new SuggestionClicked(this.$query, this.$specificTab);
    }
}
