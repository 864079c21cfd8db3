/*
 * Suspend block that wraps a new PlaylistItemOwner, built from the received Action and the view
 * model, in a SwitchingFlow. invoke hands the action to a fresh copy through create and runs that
 * copy, which returns the flow without suspending.
 */
package app.search7;

import app.galvinix.SwitchingFlow;
import app.search3.SearchViewModel;
import app.sync.Action;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Wraps a PlaylistItemOwner for the received action in a SwitchingFlow. */
public final class SearchEventFlowLambdaD extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object event;
  public final SearchViewModel repository;

  public SearchEventFlowLambdaD(Continuation continuation, SearchViewModel repository) {
    super(2, continuation);
      this.repository = repository;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    SearchEventFlowLambdaD searcheventflowlambdad = new SearchEventFlowLambdaD(continuation, repository);
    // The action is kept on the copy, not the original, so each run works on its own event.
    searcheventflowlambdad.event = obj;
    return searcheventflowlambdad;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // A first argument that is not an Action throws ClassCastException at this cast.
    return ((SearchEventFlowLambdaD) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result is rethrown, so no PlaylistItemOwner is created.
    ResultKt.throwOnFailure(obj);
    Action action = (Action) event;
    PlaylistItemOwner playlistItemOwner = new PlaylistItemOwner(action, null, repository);
      return new SwitchingFlow(playlistItemOwner);
  }
}
