/*
 * Focus-change action for the search field, compared by value. Two instances are equal exactly
 * when their isFocused flags match, and hashCode and toString follow the same single field.
 */
package app.search5;

public final class SearchFieldFocusChanged implements SearchFocusEvent {
   public final boolean isFocused;

   public SearchFieldFocusChanged(boolean isFocused) {
      this.isFocused = isFocused;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this == other) {
         return equal;
      } else if(!(other instanceof SearchFieldFocusChanged)) {
         return false;
      } else {
         SearchFieldFocusChanged that = (SearchFieldFocusChanged)other;
         boolean focused = this.isFocused;
         boolean otherFocused = that.isFocused;
         if(focused != otherFocused) {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if(this.isFocused) {
         // 1231 and 1237 are what Boolean.hashCode returns for true and false, so equal events
         // hash the same; the factor of 1 leaves the value unchanged.
         hash = 1231;
      } else {
         hash = 1237;
      }

      int factor = 1;
      return hash * factor;
   }

   @Override
   public final String toString() {
      return "SearchFieldFocusChanged(isFocused=" + this.isFocused + ")";
   }
}
