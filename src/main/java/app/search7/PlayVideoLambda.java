package app.search7;

import app.flow3.Coroutines;
import app.flow2.SearchLoaded;
import app.searchstate.SearchStateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sends SearchLoaded with the query to the view model's state manager. */
public final class PlayVideoLambda extends kj.j_2 implements Function2 {
  public final String query;
  public final app.search3.SearchViewModel repository;

  public PlayVideoLambda(
      app.search3.SearchViewModel search_viewmodel, String s, ij.c_2 continuation) {
    super(2, continuation);
      this.repository = search_viewmodel;
      this.query = s;
  }

  @Override
  public final ij.c_2 create(Object obj, ij.c_2 continuation) {
    return new PlayVideoLambda((app.search3.SearchViewModel) repository,
        query, (ij.c_2) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    PlayVideoLambda searchsideeffect =
        (PlayVideoLambda) create(obj, (ij.c_2) obj1);
    Unit unit = Unit.INSTANCE;
    return searchsideeffect.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jj.a_2 coroutinesingletons = jj.a_2.COROUTINE_SUSPENDED;
    Coroutines.checkResult(obj);
    SearchStateManager searchstatemanager = (SearchStateManager) repository.suggestionsStateManager;
    String s = query;
    SearchLoaded searchloaded = new SearchLoaded(s);
    searchstatemanager.dispatch(searchloaded);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
