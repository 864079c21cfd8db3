/*
 * Holds two strings and a mode that decides how toString renders them.
 */
package app.feature.config;

public final class LabeledPair {
   // 1 prints both values, anything else the default representation
   public final int mode;
   public final String first;
   public final String second;

   public LabeledPair(String first, String second, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   public String toString() {
      switch(this.mode) {
      case 1:
         // For first "a" and second "b" this gives "a, b"; a null field prints as "null".
         return this.first + ", " + this.second;
      default:
         return super.toString();
      }
   }
}
