/*
 * Turns each incoming Action into a u0_2 that wraps a new PlaylistUpdateCollector sharing this
 * lambda's repository. invoke calls create to get a copy holding the action and continuation, then
 * runs it directly, so a call never changes this instance's action field. The body returns without
 * suspending.
 */
package beltara.createplaylist;

import Dg.u0_2;

import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PlaylistUpdateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object action;
   public final PlaylistRepository repository;

   public PlaylistUpdateSuspendLambda(PlaylistRepository repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      PlaylistUpdateSuspendLambda lambda = new PlaylistUpdateSuspendLambda(this.repository, continuation);
      lambda.action = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The first argument must be an Action, or ClassCastException is thrown, and Unit is passed
      // as the resume result.
      return ((PlaylistUpdateSuspendLambda)this.create((Action)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure in the resume result is rethrown here, so no collector is built.
      ResultKt.throwOnFailure(result);
      PlaylistUpdateCollector collector = new PlaylistUpdateCollector((Action)this.action, null, this.repository);
      return new u0_2(collector);
   }
}
