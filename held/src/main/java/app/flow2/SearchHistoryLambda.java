/*
 * Suspend lambda that, for each Action it receives, returns a SwitchingFlow around a
 * RecentSearchDeleter built from that action and the owning SearchViewModel, without suspending.
 */
package app.flow2;

import app.galvinix.SwitchingFlow;
import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SearchHistoryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel owner;

    public SearchHistoryLambda(SearchViewModel searchViewModel, Continuation completion) {
        super(2, completion);
        this.owner = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchHistoryLambda lambda = new SearchHistoryLambda(this.owner, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object action, Object completion) {
        return ((SearchHistoryLambda) create((Action) action, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows when resumed with a failed Result; invoke always passes Unit, which never
        // fails.
        ResultKt.throwOnFailure($result);
        return new SwitchingFlow(new RecentSearchDeleter((Action) this.value, null, this.owner));
    }
}
