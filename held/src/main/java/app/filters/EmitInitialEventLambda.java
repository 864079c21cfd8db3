/*
 * Runs once as a coroutine body and sends two events to the search filters view model that
 * SearchFragmentBase reaches through its lazy delegate. It sends SetUpDefaultFilters, built from
 * the fragment's current filters, first, and the GmsUtils singleton second. It never suspends, so
 * it finishes in a single step and returns Unit.
 */
package app.filters;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitInitialEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchFragmentBase viewModel;

    public EmitInitialEventLambda(SearchFragmentBase searchFragmentBase, Continuation completion) {
        super(2, completion);
        this.viewModel = searchFragmentBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EmitInitialEventLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs it at once with Unit as the resume
        // value; the scope argument is cast but not kept.
        return ((EmitInitialEventLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure result, before any event is
        // sent.
        ResultKt.throwOnFailure(obj);
        SearchFragmentBase fragment = this.viewModel;
        ((SearchFiltersViewModel) fragment.viewModel$delegate.getValue()).onEvent(new SetUpDefaultFilters(fragment.currentFilters()));
        ((SearchFiltersViewModel) fragment.viewModel$delegate.getValue()).onEvent(GmsUtils.INSTANCE);
        return Unit.INSTANCE;
    }
}
