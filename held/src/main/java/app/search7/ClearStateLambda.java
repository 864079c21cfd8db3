/*
 * Suspend block that calls SearchOwner.request on the stored owner each time it runs, then
 * finishes with Unit without suspending. invoke builds a fresh copy through create and runs it at
 * once, so one instance can be started many times.
 */
package app.search7;

import kotlin.ResultKt;
import lifecycle.SearchOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/** Calls SearchOwner.request for the held owner. */
public final class ClearStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SearchOwner owner;

  public ClearStateLambda(SearchOwner searchowner, Continuation continuation) {
    // Arity 2: the block takes a scope and a continuation.
    super(2, continuation);
      this.owner = searchowner;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // The scope argument is not kept; only the owner carries over to the copy.
    return new ClearStateLambda((SearchOwner) owner, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    // A first argument that is not a CoroutineScope throws ClassCastException here.
    ClearStateLambda searchscope3 =
        (ClearStateLambda) create((CoroutineScope) obj, (Continuation) obj1);
    Unit unit = Unit.INSTANCE;
    return searchscope3.invokeSuspend(unit);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the block was resumed with a failure result, so request is skipped on error.
    ResultKt.throwOnFailure(obj);
    SearchOwner.request(owner);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
