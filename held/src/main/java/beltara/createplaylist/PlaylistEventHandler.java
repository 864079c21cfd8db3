/*
 * Adapts a composable call to Function2. invoke receives the Composer and a changed value, then
 * draws either the item list or the action sheet for the owner state with the given callback,
 * chosen by kind. Both paths return Unit.
 */
package beltara.createplaylist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.playlist.PlaylistUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaylistEventHandler implements Function2 {
   public final int kind;
   public final CreateBeltaRaPlaylistState owner;
   public final Function1 callback;

   /**
    * The third int argument is discarded, and only kind decides which UI function runs.
    */
   public PlaylistEventHandler(CreateBeltaRaPlaylistState owner, Function1 callback, int ignored, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerValue, Object changed) {
      Unit result;
      // Kind 0 selects displayItemList, and every other value, negatives included, falls through
      // to showActionSheet.
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerValue;
         result = Unit.INSTANCE;
         // The incoming changed value is not read, and each branch passes updateChangedFlags(1) as
         // fixed flags.
         PlaylistUiUtils.displayItemList(
            this.owner, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1)
         );
         break;
      default:
         Composer otherComposer = (Composer)composerValue;
         result = Unit.INSTANCE;
         PlaylistUiUtils.showActionSheet(
            this.owner, this.callback, otherComposer, RecomposeScopeImplKt.updateChangedFlags(1)
         );
      }

      return result;
   }
}
