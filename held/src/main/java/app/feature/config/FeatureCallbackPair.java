/*
 * Pairs an enabled-state listener with the feature key it concerns, both fixed at construction.
 */
package app.feature.config;

public final class FeatureCallbackPair {
   public final EnabledListener listener;
   public final FeatureKey feature;

   public FeatureCallbackPair(EnabledListener listener, FeatureKey feature) {
      this.listener = listener;
      this.feature = feature;
   }
}
