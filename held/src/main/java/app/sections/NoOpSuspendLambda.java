/*
 * A suspend function of arity 2 that takes a MediaServer and always yields ResetEvent.INSTANCE,
 * never suspending and keeping no state between calls.
 */
package app.sections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NoOpSuspendLambda(2, completion);
   }

   @Override
   public final Object invoke(Object server, Object completion) {
      ((NoOpSuspendLambda)this.create((MediaServer)server, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return ResetEvent.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return ResetEvent.INSTANCE;
   }

   public NoOpSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}
