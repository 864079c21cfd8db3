/*
 * Replays a composable call that observes a MutableSharedFlow. invoke takes the Composer, and kind
 * picks which of four observer composables receives the stored flow, that composer and the updated
 * change flags. Kinds 0, 1 and 2 each name one target, and every other value, negatives included,
 * goes to Coroutines.observeEvents.
 */
package app.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.flow3.Coroutines;
import app.screens.SectionScreenUi;
import app.ui.playlist.PlaylistUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartableContentLambda implements Function2 {
   // Selects which composable this restart lambda calls.
   public final int kind;
   /**
    * The same flow object goes to whichever observer kind selects, so one instance can be replayed
    * many times with no new arguments.
    */
   public final MutableSharedFlow scope;

   @Override
   public final Object invoke(Object composer, Object changedValue) {
      int kind = this.kind;
      Composer currentComposer = (Composer)composer;
      switch (kind) {
         case 0: {
            // Every branch passes a constant 1 through updateChangedFlags, not any stored flags.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            SectionScreenUi.observeEffect(this.scope, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            com.bumptech.glide.UiComposablesKt.ObserveSideEffects(this.scope, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            PlaylistUiUtils.observeEffects(this.scope, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         }
         default: {
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            Coroutines.observeEvents(this.scope, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Only scope and kind are stored, and together they fully decide each replay.
    */
   public RestartableContentLambda(MutableSharedFlow scope, int changed, int kind) {
      this.kind = kind;
      this.scope = scope;
   }
}
