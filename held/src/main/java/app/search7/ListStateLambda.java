/*
 * Suspend block that yields a new OpenTab for the stored tab each time it runs, and never
 * suspends. invoke makes a fresh copy through create, so the same tab is wrapped on every call.
 */
package app.search7;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Returns an OpenTab for the given tab. */
public final class ListStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SearchTab source;

  public ListStateLambda(SearchTab searchtab, Continuation continuation) {
    super(2, continuation);
      this.source = searchtab;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ListStateLambda(source, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    ListStateLambda searchcollector =
        (ListStateLambda) create((SearchScope) obj, (Continuation) obj1);
    Unit unit = Unit.INSTANCE;
    return searchcollector.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result is rethrown here, so no OpenTab is built.
    ResultKt.throwOnFailure(obj);
    return new OpenTab(source);
  }
}
