package beltara.createplaylist;

import com.meldetor.appcompose.api.model.ValdeDexDuration;
import com.meldetor.appcompose.api.model.ValdeDexTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The state argument is ignored. Every run yields an OpenPlaylistNaming built from the captured
 * theme and duration.
 */
public final class PlaylistThemeDurationSuspendLambda extends kj.j_2 implements Function2 {
   public final ValdeDexTheme theme;
   public final ValdeDexDuration duration;

   public PlaylistThemeDurationSuspendLambda(ValdeDexTheme theme, ValdeDexDuration duration, ij.c_2 continuation) {
      super(2, continuation);
      this.theme = theme;
      this.duration = duration;
   }

   @Override
   public final ij.c_2 create(Object value, ij.c_2 continuation) {
      return new PlaylistThemeDurationSuspendLambda(this.theme, this.duration, continuation);
   }

   @Override
   public final Object invoke(Object state, Object continuation) {
      return ((PlaylistThemeDurationSuspendLambda)this.create((CreateBeltaRaPlaylistState)state, (ij.c_2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      jj.a_2 suspended = jj.a_2.COROUTINE_SUSPENDED;
      G4.t_2.Q(result);
      // Passes the theme id, the theme name and the duration id. A null theme or duration throws
      // NullPointerException here.
      return new OpenPlaylistNaming(this.theme.getId(), this.theme.getName(), this.duration.getId());
   }
}
