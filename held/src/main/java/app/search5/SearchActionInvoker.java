/*
 * Restarts one of two composables with a captured StateFlow and callback, choosing which by the
 * mode field. A mode of 0 runs RewindUiUtils.LaunchOnBackPressed and any other value runs
 * CoroutineRunner.HandleEffects. Both branches ignore the incoming changed argument and instead
 * pass the saved $$changed mask, with its lowest bit set, through updateChangedFlags.
 */
package app.search5;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.rewind.ui.RewindUiUtils;

import app.search4.CoroutineRunner;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchActionInvoker implements Function2 {
   public final int mode;
   public final StateFlow this$0;
   public final Function0 $shouldConfirmDeletion;
   public final int $$changed;

   /**
    * The fourth argument becomes mode and the third becomes the saved mask. The StateFlow and
    * Function0 go to this$0 and $shouldConfirmDeletion.
    */
   public SearchActionInvoker(StateFlow mode, Function0 holder, int onAction, int index) {
      this.mode = index;
      this.this$0 = mode;
      this.$shouldConfirmDeletion = holder;
      this.$$changed = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int changed;
      switch(this.mode) {
      case 0:
         changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         RewindUiUtils.LaunchOnBackPressed(this.this$0, this.$shouldConfirmDeletion, composer, changed);
         return Unit.INSTANCE;
      default:
         changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         CoroutineRunner.HandleEffects(this.this$0, this.$shouldConfirmDeletion, composer, changed);
         return Unit.INSTANCE;
      }
   }
}
