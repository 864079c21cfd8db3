package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Turns the captured SeeAllClicked into a SuggestionClicked for its query with no specific tab.
 */
public final class SearchListLambda extends kj.j_2 implements Function2 {
    public final SeeAllClicked $action;

    public SearchListLambda(SeeAllClicked $action, ij.c_2 completion) {
        super(2, completion);
        this.$action = $action;
    }

    @Override
    public final ij.c_2 create(Object obj, ij.c_2 continuation) {
        // The copy shares the same SeeAllClicked; the state argument is discarded.
        return new SearchListLambda(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object searchSuggestionsState, Object continuation) {
        return ((SearchListLambda) create((SearchSuggestionsState) searchSuggestionsState, (ij.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G4.t_2.Q($result);
        return new SuggestionClicked(this.$action.query, null);
    }
}
