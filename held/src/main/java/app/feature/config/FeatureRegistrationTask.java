/*
 * Runs as a Runnable whose behaviour is fixed by the constructor that built it. Mode 0 does
 * nothing. Mode 1 hands eight feature keys, one after another, to FeatureChecker.check, each with
 * its own FeatureEnabledCallback built from a distinct number from 10 to 17. The checks run in a
 * fixed order on whatever thread executes run.
 */
package app.feature.config;

import app.search4.FeatureManager;

import callbacks.FeatureEnabledCallback;

public final class FeatureRegistrationTask implements Runnable {
   public final int mode;
   public final FeatureManager manager;

   public FeatureRegistrationTask(FeatureManager manager) {
      this.mode = 0;
      this.manager = manager;
   }

   /**
    * The SearchMode argument only selects mode 1; its value is not stored.
    */
   public FeatureRegistrationTask(FeatureManager manager, SearchMode marker) {
      this.mode = 1;
      this.manager = manager;
   }

   public final void run() {
      switch(this.mode) {
      case 0:
         return;
      default: {
         // registers a callback for each of these features
         FeatureChecker checker = FeatureChecker.INSTANCE;
         FeatureKey aam = FeatureKey.AAM;
         // Each number from 10 to 17 goes with exactly one key here; changing a pairing changes
         // what FeatureEnabledCallback is given for that feature.
         FeatureChecker.check(new FeatureEnabledCallback(10), aam);
         FeatureKey restrictiveDataFiltering = FeatureKey.RestrictiveDataFiltering;
         FeatureChecker.check(new FeatureEnabledCallback(11), restrictiveDataFiltering);
         FeatureKey privacyProtection = FeatureKey.PrivacyProtection;
         FeatureChecker.check(new FeatureEnabledCallback(12), privacyProtection);
         FeatureKey eventDeactivation = FeatureKey.EventDeactivation;
         FeatureChecker.check(new FeatureEnabledCallback(13), eventDeactivation);
         FeatureKey iapLogging = FeatureKey.IapLogging;
         FeatureChecker.check(new FeatureEnabledCallback(14), iapLogging);
         FeatureKey protectedMode = FeatureKey.ProtectedMode;
         FeatureChecker.check(new FeatureEnabledCallback(15), protectedMode);
         FeatureKey macaRuleMatching = FeatureKey.MACARuleMatching;
         FeatureChecker.check(new FeatureEnabledCallback(16), macaRuleMatching);
         FeatureKey cloudBridge = FeatureKey.CloudBridge;
         FeatureChecker.check(new FeatureEnabledCallback(17), cloudBridge);
         return;
      }
      }
   }
}
