package app.flow2;

import app.galvinix.SwitchingFlow;
import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda over an Action. Each call builds a fresh copy holding that action, so concurrent
 * runs never share value.
 */
public final class SearchStateLambda extends kj.j_2 implements Function2 {
    public Object value;
    public final SearchViewModel owner;

    public SearchStateLambda(SearchViewModel searchViewModel, ij.c_2 completion) {
        super(2, completion);
        this.owner = searchViewModel;
    }

    @Override
    public final ij.c_2 create(Object obj, ij.c_2 continuation) {
        SearchStateLambda lambda = new SearchStateLambda(this.owner, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object action, Object completion) {
        // create must run first so that value holds the action before invokeSuspend reads it.
        return ((SearchStateLambda) create((Action) action, (ij.c_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G4.t_2.Q($result);
        return new SwitchingFlow(new SoundEffectsReplayCollector((Action) this.value, null, this.owner));
    }
}
