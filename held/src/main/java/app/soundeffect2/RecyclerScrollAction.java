/*
 * When invoked, ignores its argument and passes this action's position, with 0, a new
 * AccelerateInterpolator and false, to h0 on the holder's RecyclerView, then returns Unit as a
 * Kotlin Function1 must.
 */
package app.soundeffect2;

import app.ui.binding.RecyclerHolder;

import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecyclerScrollAction implements Function1 {
   // 0 scrolls forward by position, anything else scrolls back by it
   public final int type;
   public final RecyclerHolder holder;
   public final int position;

   public RecyclerScrollAction(RecyclerHolder holder, int position, int type) {
      this.type = type;
      this.holder = holder;
      this.position = position;
   }

   public final Object invoke(Object value) {
      switch(this.type) {
      case 0: {
         RecyclerView recyclerView = this.holder.recyclerView;
         AccelerateInterpolator interpolator = new AccelerateInterpolator();
         recyclerView.h0(this.position, 0, interpolator, false);
         return Unit.INSTANCE;
      }
      default:
         // Negating the same position is the only difference from case 0, so position 3 becomes
         // -3; a fresh interpolator is built on every call.
         this.holder.recyclerView.h0(-this.position, 0, new AccelerateInterpolator(), false);
         return Unit.INSTANCE;
      }
   }
}
