package beltara.createplaylist;

import app.ui.playlist.PlaylistUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback. The first argument must be the composer, and the second is not read.
 */
public final class PlaylistEventHandler implements Function2 {
   public final int kind;
   public final CreateBeltaRaPlaylistState owner;
   public final Function1 callback;

   public PlaylistEventHandler(CreateBeltaRaPlaylistState owner, Function1 callback, int ignored, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerValue, Object changed) {
      Unit result;
      // Kind 0 renders the item list. Any other kind shows the action sheet, with the same owner
      // and callback.
      switch(this.kind) {
      case 0:
         e0.k_2 composer = (e0.k_2)composerValue;
         result = Unit.INSTANCE;
         PlaylistUiUtils.displayItemList(
            this.owner, this.callback, composer, e0.b_2.t(1)
         );
         break;
      default:
         e0.k_2 otherComposer = (e0.k_2)composerValue;
         result = Unit.INSTANCE;
         PlaylistUiUtils.showActionSheet(
            this.owner, this.callback, otherComposer, e0.b_2.t(1)
         );
      }

      return result;
   }
}
