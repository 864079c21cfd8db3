/*
 * Stores the arguments of one composable call so that Compose can repeat it. invoke takes a
 * Composer and calls one of four composables, chosen by kind, with first, second and third cast to
 * that composable's parameter types, then the composer and the two stored ints. The object
 * computes nothing itself and only replays a call with fixed arguments, so stored objects that do
 * not match kind fail with ClassCastException when invoke runs.
 */
package app.sections;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import app.actions.ScreenActions;
import app.camera.ComposeHelpersKt;
import app.flow3.Coroutines;
import app.screens.SectionScreenUi;
import app.ui.lambda.SlotLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import search.SearchSheetViewModel;

public final class ComposableActionLambda implements Function2 {
   // Selects which composable this restart lambda calls.
   public final int kind;
   /**
    * The three stored arguments have no fixed type, and each branch casts them, so their meaning
    * depends on kind; for kind 2, first and third are both ComposableLambda.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final int flags;
   public final int changed;

   @Override
   public final Object invoke(Object composer, Object changedValue) {
      switch (this.kind) {
         case 0: {
            Composer currentComposer = (Composer)composer;
            // Every branch sets bit 1 in flags before passing it through updateChangedFlags, and passes
            // changed unaltered.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            PaddingValues sheetState = (PaddingValues)this.third;
            int changed = this.changed;
            SectionScreenUi.stateBoundScreen((SearchViewModel)this.first, (ScreenActions)this.second, sheetState, currentComposer, updatedFlags, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer currentComposer = (Composer)composer;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            PaddingValues sheetState = (PaddingValues)this.third;
            int changed = this.changed;
            Coroutines.searchSheetScreen((SearchSheetViewModel)this.first, (ScreenActions)this.second, sheetState, currentComposer, updatedFlags, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer currentComposer = (Composer)composer;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ComposableLambda trailing = (ComposableLambda)this.third;
            int changed = this.changed;
            SlotLayouts.TwoSlotLayout((ComposableLambda)this.first, (Modifier)this.second, trailing, currentComposer, updatedFlags, changed);
            return Unit.INSTANCE;
         }
         // Any kind other than 0, 1 or 2, negatives included, ends up here, so first must be a
         // String and second a Function0.
         default: {
            Composer currentComposer = (Composer)composer;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            Modifier modifier = (Modifier)this.third;
            int changed = this.changed;
            ComposeHelpersKt.TextActionButton((String)this.first, (Function0)this.second, modifier, currentComposer, updatedFlags, changed);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * kind is the last parameter although it is the first field, so callers pass first, second,
    * third, flags, changed and then kind.
    */
   public ComposableActionLambda(Object first, Object second, Object third, int flags, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
      this.changed = changed;
   }
}
