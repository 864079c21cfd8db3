package app.flow2;

import app.galvinix.SwitchingFlow;
import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda over an Action. Each call copies the owner and stores its own action in value.
 */
public final class SearchSuggestionLambda extends kj.j_2 implements Function2 {
    public Object value;
    public final SearchViewModel owner;

    public SearchSuggestionLambda(SearchViewModel searchViewModel, ij.c_2 completion) {
        super(2, completion);
        this.owner = searchViewModel;
    }

    @Override
    public final ij.c_2 create(Object obj, ij.c_2 continuation) {
        SearchSuggestionLambda lambda = new SearchSuggestionLambda(this.owner, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object action, Object completion) {
        // The order is create, then invokeSuspend, so SearchQueryRemover receives this call's
        // action rather than null.
        return ((SearchSuggestionLambda) create((Action) action, (ij.c_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G4.t_2.Q($result);
        return new SwitchingFlow(new SearchQueryRemover((Action) this.value, null, this.owner));
    }
}
