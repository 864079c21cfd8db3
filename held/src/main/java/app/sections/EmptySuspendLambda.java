/*
 * A suspend function of arity 2 that takes a MediaServer and always yields ClearEvent.INSTANCE,
 * with no suspension and no other work.
 */
package app.sections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EmptySuspendLambda(2, completion);
   }

   @Override
   public final Object invoke(Object server, Object completion) {
      ((EmptySuspendLambda)this.create((MediaServer)server, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return ClearEvent.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return ClearEvent.INSTANCE;
   }

   public EmptySuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}
