/*
 * Coroutine body that takes a SearchTab and calls the view model's dispatchSearch with the
 * captured query and that tab, returning Unit without suspending. create copies the lambda with
 * its argument stored in state, and invoke runs that copy at once.
 */
package app.search7;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Dispatches the search for the query with the received tab. */
public final class SearchStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Written only by create; invokeSuspend reads it as a SearchTab.
   */
  public Object state;
  public final String query;
  public final app.search3.SearchViewModel repository;

  public SearchStateLambda(
      app.search3.SearchViewModel search_viewmodel, String s, Continuation continuation) {
    super(2, continuation);
      this.repository = search_viewmodel;
      this.query = s;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    SearchStateLambda searchsideeffect1 =
        new SearchStateLambda((app.search3.SearchViewModel) repository,
            query, (Continuation) continuation);
    searchsideeffect1.state = obj;
    return searchsideeffect1;
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    SearchStateLambda searchsideeffect1 =
        (SearchStateLambda) create((SearchTab) obj, (Continuation) obj1);
    Unit unit = Unit.INSTANCE;
    return searchsideeffect1.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when the resume value is a failed Result.
    ResultKt.throwOnFailure(obj);
    SearchTab searchdisposition = (SearchTab) state;
    repository.dispatchSearch(query, searchdisposition);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
