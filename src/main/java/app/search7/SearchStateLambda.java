package app.search7;

import app.flow3.Coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Dispatches the search for the query with the received tab. */
public final class SearchStateLambda extends kj.j_2 implements Function2 {
  public Object state;
  public final String query;
  public final app.search3.SearchViewModel repository;

  public SearchStateLambda(
      app.search3.SearchViewModel search_viewmodel, String s, ij.c_2 continuation) {
    super(2, continuation);
      this.repository = search_viewmodel;
      this.query = s;
  }

  @Override
  public final ij.c_2 create(Object obj, ij.c_2 continuation) {
    SearchStateLambda searchsideeffect1 =
        new SearchStateLambda((app.search3.SearchViewModel) repository,
            query, (ij.c_2) continuation);
    // The received tab is stored per instance, so each invocation dispatches with its own tab.
    searchsideeffect1.state = obj;
    return searchsideeffect1;
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    // The first argument must be a SearchTab; anything else throws ClassCastException here.
    SearchStateLambda searchsideeffect1 =
        (SearchStateLambda) create((SearchTab) obj, (ij.c_2) obj1);
    Unit unit = Unit.INSTANCE;
    return searchsideeffect1.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jj.a_2 coroutinesingletons = jj.a_2.COROUTINE_SUSPENDED;
    Coroutines.checkResult(obj);
    SearchTab searchdisposition = (SearchTab) state;
    // Dispatches with the captured query; only the tab varies between invocations.
    repository.dispatchSearch(query, searchdisposition);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
