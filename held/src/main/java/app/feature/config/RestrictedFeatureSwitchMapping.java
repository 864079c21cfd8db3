/*
 * Builds a second ordinal-to-case table over FeatureKey, numbering twenty-four keys from 1 to 24.
 * Core, AppEvents, CodelessEvents, Megatron, Elora, ServiceUpdateCompliance, Login, Share and
 * Unknown are absent and so map to 0.
 */
package app.feature.config;

public abstract class RestrictedFeatureSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // As with the other tables, unlisted ordinals read as 0.
      int[] mapping = new int[FeatureKey.values().length];
      mapping[FeatureKey.RestrictiveDataFiltering.ordinal()] = 1;
      mapping[FeatureKey.Instrument.ordinal()] = 2;
      mapping[FeatureKey.CrashReport.ordinal()] = 3;
      mapping[FeatureKey.CrashShield.ordinal()] = 4;
      mapping[FeatureKey.ThreadCheck.ordinal()] = 5;
      mapping[FeatureKey.ErrorReport.ordinal()] = 6;
      mapping[FeatureKey.AnrReport.ordinal()] = 7;
      mapping[FeatureKey.AAM.ordinal()] = 8;
      mapping[FeatureKey.CloudBridge.ordinal()] = 9;
      mapping[FeatureKey.PrivacyProtection.ordinal()] = 10;
      mapping[FeatureKey.SuggestedEvents.ordinal()] = 11;
      mapping[FeatureKey.IntelligentIntegrity.ordinal()] = 12;
      mapping[FeatureKey.ModelRequest.ordinal()] = 13;
      mapping[FeatureKey.EventDeactivation.ordinal()] = 14;
      mapping[FeatureKey.OnDeviceEventProcessing.ordinal()] = 15;
      mapping[FeatureKey.OnDevicePostInstallEventProcessing.ordinal()] = 16;
      mapping[FeatureKey.IapLogging.ordinal()] = 17;
      mapping[FeatureKey.IapLoggingLib2.ordinal()] = 18;
      // The numbering differs from FeatureSwitchMapping: ProtectedMode is 19 here but 16 there, so
      // a case number means something only within the table it came from.
      mapping[FeatureKey.ProtectedMode.ordinal()] = 19;
      mapping[FeatureKey.MACARuleMatching.ordinal()] = 20;
      mapping[FeatureKey.ChromeCustomTabsPrefetching.ordinal()] = 21;
      mapping[FeatureKey.Monitoring.ordinal()] = 22;
      mapping[FeatureKey.IgnoreAppSwitchToLoggedOut.ordinal()] = 23;
      mapping[FeatureKey.BypassAppSwitch.ordinal()] = 24;
      $EnumSwitchMapping$0 = mapping;
   }
}
