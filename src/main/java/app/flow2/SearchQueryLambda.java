package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every run yields a SuggestionClicked for the captured query with no specific tab.
 */
public final class SearchQueryLambda extends kj.j_2 implements Function2 {
    public final String $query;

    public SearchQueryLambda(String $query, ij.c_2 completion) {
        super(2, completion);
        this.$query = $query;
    }

    @Override
    public final ij.c_2 create(Object obj, ij.c_2 continuation) {
        // obj is dropped; the incoming SearchSuggestionsState never affects the result.
        return new SearchQueryLambda(this.$query, continuation);
    }

    @Override
    public final Object invoke(Object searchSuggestionsState, Object continuation) {
        return ((SearchQueryLambda) create((SearchSuggestionsState) searchSuggestionsState, (ij.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G4.t_2.Q($result);
        return new SuggestionClicked(this.$query, null);
    }
}
