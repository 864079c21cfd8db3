package beltara.createplaylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Whatever state it receives, the result is always NoPlaylistChange.INSTANCE.
 */
public final class PlaylistNoopSuspendLambda extends kj.j_2 implements Function2 {
   public PlaylistNoopSuspendLambda(int arity, ij.c_2 continuation) {
      super(arity, continuation);
   }

   @Override
   public final ij.c_2 create(Object value, ij.c_2 continuation) {
      // Copies always use arity 2, whatever arity built this instance.
      return new PlaylistNoopSuspendLambda(2, continuation);
   }

   @Override
   public final Object invoke(Object state, Object continuation) {
      ((PlaylistNoopSuspendLambda)this.create((CreateBeltaRaPlaylistState)state, (ij.c_2)continuation)).invokeSuspend(Unit.INSTANCE);
      return NoPlaylistChange.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      jj.a_2 suspended = jj.a_2.COROUTINE_SUSPENDED;
      G4.t_2.Q(result);
      return NoPlaylistChange.INSTANCE;
   }
}
