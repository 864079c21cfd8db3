/*
 * Maps each Action to a flow: create keeps the action in value, and invokeSuspend wraps a
 * StateMapperFlowBlockB, built from that action and the AddVideoViewModel owner, in Dg.u0_2. It
 * returns the result directly without ever suspending.
 */
package app.effects;

import app.sync.Action;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateMapperCoroutineB extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AddVideoViewModel owner;
   public Object value;

   public StateMapperCoroutineB(AddVideoViewModel addVideoViewModel, Continuation continuation2) {
      super(2, continuation2);
      this.owner = addVideoViewModel;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation2) {
      StateMapperCoroutineB stateMapperCoroutineB = new StateMapperCoroutineB(this.owner, continuation2);
      // invokeSuspend gets only the resume value, so the action must be stored on the new instance
      // here.
      stateMapperCoroutineB.value = obj;
      return stateMapperCoroutineB;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // The cast to Action throws for any other input; Unit stands as the successful resume value
      // passed to invokeSuspend.
      return ((StateMapperCoroutineB) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      // Uses the action stored by create; the block is built with a null continuation.
      Action action = (Action) this.value;
      // Wraps the per-action block into a flow
      StateMapperFlowBlockB block = new StateMapperFlowBlockB(action, null, owner);
      return new Dg.u0_2(block);
   }

}
