/*
 * Every type value returns the same stored long, boxed as a Long, so the callable always yields
 * what was passed to the constructor.
 */
package app.soundeffect2;

import java.util.concurrent.Callable;

public final class ConstantLongCallable implements Callable {
   public final int type;
   public final long value;

   public ConstantLongCallable(int type, long value) {
      this.type = type;
      this.value = value;
   }

   public final Object call() {
      switch(this.type) {
      case 0:
         return this.value;
      case 1:
         return this.value;
      case 2:
         return this.value;
      default:
         return this.value;
      }
   }
}
