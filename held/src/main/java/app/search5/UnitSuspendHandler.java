/*
 * Suspend mapping that answers every AllMusicState with the AppRatePresenter singleton, ignoring
 * the state's contents and never suspending. invoke casts its argument to AllMusicState and passes
 * it to create, which discards it and returns a new two-argument instance bound to the completion.
 * invokeSuspend then either rethrows a failed result or returns the singleton.
 */
package app.search5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UnitSuspendHandler extends SuspendLambda implements Function2<Object, Object, Object> {

   public UnitSuspendHandler(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      UnitSuspendHandler handler = new UnitSuspendHandler(2, completion);
      return handler;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      return ((UnitSuspendHandler)this.create((AllMusicState)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      AppRatePresenter presenter = AppRatePresenter.INSTANCE;
      return presenter;
   }
}
