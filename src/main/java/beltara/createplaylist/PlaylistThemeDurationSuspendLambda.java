/*
 * Builds an OpenPlaylistNaming from the theme id and name and the duration id captured at
 * construction, when run over a CreateBeltaRaPlaylistState. The state passed in is cast but never
 * read, so each run returns a new OpenPlaylistNaming with the same three values.
 */
package beltara.createplaylist;

import com.meldetor.appcompose.api.model.ValdeDexDuration;
import com.meldetor.appcompose.api.model.ValdeDexTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PlaylistThemeDurationSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ValdeDexTheme theme;
   public final ValdeDexDuration duration;

   public PlaylistThemeDurationSuspendLambda(ValdeDexTheme theme, ValdeDexDuration duration, Continuation continuation) {
      super(2, continuation);
      this.theme = theme;
      this.duration = duration;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // create drops the incoming value and copies theme and duration into the new instance.
      return new PlaylistThemeDurationSuspendLambda(this.theme, this.duration, continuation);
   }

   @Override
   public final Object invoke(Object state, Object continuation) {
      // A non-state argument throws ClassCastException before the body runs.
      return ((PlaylistThemeDurationSuspendLambda)this.create((CreateBeltaRaPlaylistState)state, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before any naming value is built.
      ResultKt.throwOnFailure(result);
      // A null theme or duration throws NullPointerException only here, since the constructor does
      // not check them.
      return new OpenPlaylistNaming(this.theme.getId(), this.theme.getName(), this.duration.getId());
   }
}
