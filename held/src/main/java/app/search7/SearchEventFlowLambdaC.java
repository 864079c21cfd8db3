/*
 * Suspend block that, for every received Action, builds a RepositoryFactory from the action and
 * the view model and returns it wrapped in a SwitchingFlow. invoke creates a copy holding the
 * action and runs it immediately; no suspension happens.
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

/** Wraps a RepositoryFactory for the received action in a SwitchingFlow. */
public final class SearchEventFlowLambdaC extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object event;
  public final SearchViewModel repository;

  public SearchEventFlowLambdaC(Continuation continuation, SearchViewModel repository) {
    super(2, continuation);
      this.repository = repository;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    SearchEventFlowLambdaC searcheventflowlambdac = new SearchEventFlowLambdaC(continuation, repository);
    // Each copy holds its own action, so separate runs do not share the event field.
    searcheventflowlambdac.event = obj;
    return searcheventflowlambdac;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // A first argument that is not an Action fails here with ClassCastException.
    return ((SearchEventFlowLambdaC) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the block is resumed with a failure, it is rethrown before the factory is built.
    ResultKt.throwOnFailure(obj);
    Action action = (Action) event;
    RepositoryFactory repositoryFactory = new RepositoryFactory(action, null, repository);
      return new SwitchingFlow(repositoryFactory);
  }
}
