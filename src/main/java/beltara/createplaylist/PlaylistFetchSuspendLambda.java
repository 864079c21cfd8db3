package beltara.createplaylist;

import Dg.u0_2;

import app.sync.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that takes an Action. Each call yields a click collector bound to that action and
 * the repository.
 */
public final class PlaylistFetchSuspendLambda extends kj.j_2 implements Function2 {
   public Object action;
   public final PlaylistRepository repository;

   public PlaylistFetchSuspendLambda(PlaylistRepository repository, ij.c_2 continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final ij.c_2 create(Object value, ij.c_2 continuation) {
      PlaylistFetchSuspendLambda lambda = new PlaylistFetchSuspendLambda(this.repository, continuation);
      lambda.action = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // A fresh copy receives the action, so this instance's action field is never shared between
      // calls.
      return ((PlaylistFetchSuspendLambda)this.create((Action)value, (ij.c_2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      jj.a_2 suspended = jj.a_2.COROUTINE_SUSPENDED;
      G4.t_2.Q(result);
      CreatePlaylistClickCollector collector = new CreatePlaylistClickCollector((Action)this.action, null, this.repository);
      return new u0_2(collector);
   }
}
