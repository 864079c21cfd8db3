/*
 * Builds, once when the class initializes, a table from each FeatureKey ordinal to a switch case
 * number, so a switch over a feature can index an int array instead of comparing enum constants.
 * Thirty-two keys get the numbers 1 to 32 in the order listed; every other key, such as Unknown,
 * keeps 0.
 */
package app.feature.config;

public abstract class FeatureSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized from values() so any ordinal indexes safely; a key added to FeatureKey without a
      // line below maps to 0, which matches no case label.
      int[] mapping = new int[FeatureKey.values().length];
      mapping[FeatureKey.Core.ordinal()] = 1;
      mapping[FeatureKey.AppEvents.ordinal()] = 2;
      mapping[FeatureKey.CodelessEvents.ordinal()] = 3;
      mapping[FeatureKey.RestrictiveDataFiltering.ordinal()] = 4;
      mapping[FeatureKey.Instrument.ordinal()] = 5;
      mapping[FeatureKey.CrashReport.ordinal()] = 6;
      mapping[FeatureKey.CrashShield.ordinal()] = 7;
      mapping[FeatureKey.ThreadCheck.ordinal()] = 8;
      mapping[FeatureKey.ErrorReport.ordinal()] = 9;
      mapping[FeatureKey.AnrReport.ordinal()] = 10;
      mapping[FeatureKey.AAM.ordinal()] = 11;
      mapping[FeatureKey.CloudBridge.ordinal()] = 12;
      mapping[FeatureKey.PrivacyProtection.ordinal()] = 13;
      mapping[FeatureKey.SuggestedEvents.ordinal()] = 14;
      mapping[FeatureKey.IntelligentIntegrity.ordinal()] = 15;
      mapping[FeatureKey.ProtectedMode.ordinal()] = 16;
      mapping[FeatureKey.MACARuleMatching.ordinal()] = 17;
      mapping[FeatureKey.ModelRequest.ordinal()] = 18;
      // Numbers follow listing order, not ordinal order: EventDeactivation gets 19 because it is
      // the nineteenth entry, whatever its ordinal.
      mapping[FeatureKey.EventDeactivation.ordinal()] = 19;
      mapping[FeatureKey.OnDeviceEventProcessing.ordinal()] = 20;
      mapping[FeatureKey.OnDevicePostInstallEventProcessing.ordinal()] = 21;
      mapping[FeatureKey.IapLogging.ordinal()] = 22;
      mapping[FeatureKey.IapLoggingLib2.ordinal()] = 23;
      mapping[FeatureKey.Monitoring.ordinal()] = 24;
      mapping[FeatureKey.Megatron.ordinal()] = 25;
      mapping[FeatureKey.Elora.ordinal()] = 26;
      mapping[FeatureKey.ServiceUpdateCompliance.ordinal()] = 27;
      mapping[FeatureKey.Login.ordinal()] = 28;
      mapping[FeatureKey.ChromeCustomTabsPrefetching.ordinal()] = 29;
      mapping[FeatureKey.IgnoreAppSwitchToLoggedOut.ordinal()] = 30;
      mapping[FeatureKey.BypassAppSwitch.ordinal()] = 31;
      mapping[FeatureKey.Share.ordinal()] = 32;
      // The static final field is assigned only after every entry is filled, so readers never see
      // a partial table.
      $EnumSwitchMapping$0 = mapping;
   }
}
