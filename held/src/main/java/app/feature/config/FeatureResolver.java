/*
 * Finds the FeatureKey whose code equals the given int by a linear scan of values() in declaration
 * order, returning the first match or FeatureKey.Unknown when none matches.
 */
package app.feature.config;

public final class FeatureResolver {
   public static FeatureKey fromValue(int code) {
      FeatureKey[] keys = FeatureKey.values();
      int count = keys.length;
      int index = 0;

      while(true) {
         FeatureKey key;
         if(index < count) {
            key = keys[index];
            if(key.code != code) {
               ++index;
               continue;
            }
         } else {
            key = FeatureKey.Unknown;
         }

         return key;
      }
   }
}
