/*
 * A section action value whose only data is the preserveAnimation flag, and two instances are
 * equal exactly when their flags match.
 */
package app.sections;

public final class CollapseAllSections implements SectionAction {
   public final boolean preserveAnimation;

   public CollapseAllSections(boolean preserveAnimation) {
      this.preserveAnimation = preserveAnimation;
   }

   @Override
   public boolean equals(Object other) {
      // Identity is checked first; null or any other type yields false.
      if (this != other) {
         if (other instanceof CollapseAllSections) {
            CollapseAllSections that = (CollapseAllSections)other;
            if (this.preserveAnimation == that.preserveAnimation) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false, which
      // keeps the hash consistent with equals.
      int hash;
      if (this.preserveAnimation) {
         hash = 1231;
      } else {
         hash = 1237;
      }

      return hash;
   }

   @Override
   public String toString() {
      return "CollapseAllSections(preserveAnimation=" + this.preserveAnimation + ")";
   }
}
