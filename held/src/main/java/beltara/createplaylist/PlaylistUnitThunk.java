/*
 * Calls owner.dismiss() and returns Unit when invoked. Both branches of the kind switch do the
 * same thing, so every kind value behaves the same.
 */
package beltara.createplaylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaylistUnitThunk implements Function0 {
   public final int kind;
   public final ValdeDexScreen owner;

   public PlaylistUnitThunk(ValdeDexScreen owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.owner.dismiss();
         return Unit.INSTANCE;
      default:
         this.owner.dismiss();
         return Unit.INSTANCE;
      }
   }
}
