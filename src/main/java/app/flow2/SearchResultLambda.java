package app.flow2;

import app.galvinix.SwitchingFlow;
import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda over an Action. Each call builds a fresh copy holding that action, so runs never
 * share value.
 */
public final class SearchResultLambda extends kj.j_2 implements Function2 {
    public Object value;
    public final SearchViewModel owner;

    public SearchResultLambda(SearchViewModel searchViewModel, ij.c_2 completion) {
        super(2, completion);
        this.owner = searchViewModel;
    }

    @Override
    public final ij.c_2 create(Object obj, ij.c_2 continuation) {
        SearchResultLambda lambda = new SearchResultLambda(this.owner, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object action, Object completion) {
        // create runs first so that value holds the action when invokeSuspend wraps it in
        // RecentSearchRemovedTracker.
        return ((SearchResultLambda) create((Action) action, (ij.c_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G4.t_2.Q($result);
        return new SwitchingFlow(new RecentSearchRemovedTracker((Action) this.value, null, this.owner));
    }
}
