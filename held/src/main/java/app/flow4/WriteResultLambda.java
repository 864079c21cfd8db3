/*
 * Suspend lambda that ignores its argument and returns a new MutableStateFlow whose initial value
 * is WriteError.NONE.
 */
package app.flow4;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WriteResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public WriteResultLambda(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Copies always get arity 2, whatever arity this instance was built with.
    return new WriteResultLambda(2, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((WriteResultLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    // Each invocation yields a separate state flow; only the starting value, WriteError.NONE, is
    // shared.
    return StateFlowKt.MutableStateFlow(WriteError.NONE);
  }
}
