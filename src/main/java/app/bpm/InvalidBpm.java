/*
 * Carries a BPM value as a PlayerMediaMapper variant with value semantics: equality, hash and text
 * all derive from the single float.
 */
package app.bpm;

import app.bpm.PlayerMediaMapper;

public final class InvalidBpm extends PlayerMediaMapper {
   public final float bpm;

   public InvalidBpm(float bpm) {
      this.bpm = bpm;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof InvalidBpm) {
            InvalidBpm that = (InvalidBpm)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
            // floatToIntBits in hashCode, so equal objects hash alike.
            if(Float.compare(this.bpm, that.bpm) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return Float.floatToIntBits(this.bpm);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("InvalidBpm(bpm=");
      builder.append(this.bpm);
      builder.append(")");
      return builder.toString();
   }
}
