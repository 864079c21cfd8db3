/*
 * Suspend block that sends one SearchLoaded event carrying the stored query to the view model's
 * suggestions state manager each time it runs. invoke builds a fresh copy bound to the caller's
 * continuation and runs it at once; the block never suspends and ends with Unit.
 */
package app.search7;

import kotlin.ResultKt;
import app.flow2.SearchLoaded;
import app.searchstate.SearchStateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Sends SearchLoaded with the query to the view model's state manager. */
public final class PlayMusicLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String query;
  public final app.search3.SearchViewModel repository;

  public PlayMusicLambda(
      app.search3.SearchViewModel search_viewmodel, String s, Continuation continuation) {
    super(2, continuation);
      this.repository = search_viewmodel;
      this.query = s;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // The incoming argument is dropped; the copy keeps only the view model and the query.
    return new PlayMusicLambda((app.search3.SearchViewModel) repository,
        query, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    PlayMusicLambda searchsideeffect =
        (PlayMusicLambda) create(obj, (Continuation) obj1);
    Unit unit = Unit.INSTANCE;
    return searchsideeffect.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result is rethrown before anything is dispatched.
    ResultKt.throwOnFailure(obj);
    // Throws ClassCastException if suggestionsStateManager holds anything other than a
    // SearchStateManager.
    SearchStateManager searchstatemanager = (SearchStateManager) repository.suggestionsStateManager;
    String s = query;
    SearchLoaded searchloaded = new SearchLoaded(s);
    searchstatemanager.dispatch(searchloaded);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
