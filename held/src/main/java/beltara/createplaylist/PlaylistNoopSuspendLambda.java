/*
 * Provides a stateless two-argument suspend lambda over CreateBeltaRaPlaylistState that always
 * yields NoPlaylistChange.INSTANCE.
 */
package beltara.createplaylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PlaylistNoopSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public PlaylistNoopSuspendLambda(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The incoming value is dropped, and arity is fixed at 2 whatever this instance was built
      // with.
      return new PlaylistNoopSuspendLambda(2, continuation);
   }

   /**
    * The cast to CreateBeltaRaPlaylistState still runs, so a wrong argument throws
    * ClassCastException. invoke then ignores invokeSuspend's return and returns
    * NoPlaylistChange.INSTANCE itself, which is the same object.
    */
   @Override
   public final Object invoke(Object state, Object continuation) {
      ((PlaylistNoopSuspendLambda)this.create((CreateBeltaRaPlaylistState)state, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      return NoPlaylistChange.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return NoPlaylistChange.INSTANCE;
   }
}
