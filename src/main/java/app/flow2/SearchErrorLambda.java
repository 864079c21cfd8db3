package app.flow2;

import app.search7.SearchTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Unlike the query-only lambda, this keeps the chosen SearchTab, so the resulting
 * SuggestionClicked carries both query and tab.
 */
public final class SearchErrorLambda extends kj.j_2 implements Function2 {
    public final String $query;
    public final SearchTab $specificTab;

    public SearchErrorLambda(String $query, SearchTab $specificTab, ij.c_2 completion) {
        super(2, completion);
        this.$query = $query;
        this.$specificTab = $specificTab;
    }

    @Override
    public final ij.c_2 create(Object obj, ij.c_2 continuation) {
        // The state argument is dropped; only query and tab carry over into the copy, and a null
        // tab stays null.
        return new SearchErrorLambda(this.$query, this.$specificTab, continuation);
    }

    @Override
    public final Object invoke(Object searchSuggestionsState, Object continuation) {
        return ((SearchErrorLambda) create((SearchSuggestionsState) searchSuggestionsState, (ij.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G4.t_2.Q($result);
        return new SuggestionClicked(this.$query, this.$specificTab);
    }
}
