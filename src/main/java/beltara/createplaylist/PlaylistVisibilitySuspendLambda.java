package beltara.createplaylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaylistVisibilitySuspendLambda extends kj.j_2 implements Function2 {
   public final boolean visible;
   public final Function1 callback;

   public PlaylistVisibilitySuspendLambda(boolean visible, Function1 callback, ij.c_2 continuation) {
      super(2, continuation);
      this.visible = visible;
      this.callback = callback;
   }

   @Override
   public final ij.c_2 create(Object value, ij.c_2 continuation) {
      // The scope argument is not kept. Copies carry the same visible flag and callback.
      return new PlaylistVisibilitySuspendLambda(this.visible, this.callback, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlaylistVisibilitySuspendLambda)this.create((Jj.C_2)scope, (ij.c_2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      jj.a_2 suspended = jj.a_2.COROUTINE_SUSPENDED;
      G4.t_2.Q(result);
      // The callback fires only if visible was true at construction. Either way the block returns
      // Unit.
      if(this.visible) {
         this.callback.invoke(PlaylistVisibleEvent.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
