package app.sections;

import Mj.z0_2;
import app.flow3.Coroutines;
import app.screens.SectionScreenUi;
import app.ui.playlist.PlaylistUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that hands scope and the current composer to one of four observers chosen by
 * kind.
 */
public final class RestartableContentLambda implements Function2 {
   // Selects which composable this restart lambda calls.
   public final int kind;
   public final z0_2 scope;

   @Override
   public final Object invoke(Object composer, Object changedValue) {
      int kind = this.kind;
      e0.k_2 currentComposer = (e0.k_2)composer;
      switch (kind) {
         case 0: {
            // Every branch passes a constant 1 through e0.b_2.t, not any stored flags.
            int updatedFlags = e0.b_2.t(1);
            SectionScreenUi.observeEffect(this.scope, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            int updatedFlags = e0.b_2.t(1);
            com.bumptech.glide.e_2.i(this.scope, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            int updatedFlags = e0.b_2.t(1);
            PlaylistUiUtils.observeEffects(this.scope, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         }
         // Any kind other than 0, 1 or 2 calls Coroutines.observeEvents.
         default: {
            int updatedFlags = e0.b_2.t(1);
            Coroutines.observeEvents(this.scope, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }

   public RestartableContentLambda(z0_2 scope, int changed, int kind) {
      this.kind = kind;
      this.scope = scope;
   }
}
