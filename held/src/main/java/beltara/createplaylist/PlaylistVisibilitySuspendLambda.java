/*
 * Runs as a suspend lambda in a CoroutineScope. When the flag captured at construction is true, it
 * sends PlaylistVisibleEvent.INSTANCE to the callback once, and otherwise it does nothing. Each
 * run returns Unit.
 */
package beltara.createplaylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PlaylistVisibilitySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean visible;
   public final Function1 callback;

   public PlaylistVisibilitySuspendLambda(boolean visible, Function1 callback, Continuation continuation) {
      super(2, continuation);
      this.visible = visible;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope value is ignored, and each copy carries the same visible flag and callback.
      return new PlaylistVisibilitySuspendLambda(this.visible, this.callback, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The cast requires a CoroutineScope, and any other type throws ClassCastException.
      return ((PlaylistVisibilitySuspendLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // A false flag makes the run a no-op, and the callback's return value is discarded.
      if(this.visible) {
         this.callback.invoke(PlaylistVisibleEvent.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
