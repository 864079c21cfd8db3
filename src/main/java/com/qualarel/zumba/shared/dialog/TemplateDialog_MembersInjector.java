/*
 * Fills the four dependency fields of a TemplateDialog from providers held since construction.
 * injectMembers pulls one value from each provider per call and assigns it through the static
 * setters, which can also be called one by one to set a single field. Because the setters write
 * the fields directly, those fields in TemplateDialog must stay visible within this package.
 */
package com.qualarel.zumba.shared.dialog;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.utils.ClearHelper;
import com.qualarel.zumba.utils.LogoutHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateDialog_MembersInjector implements MembersInjector<TemplateDialog> {
  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<ClearHelper> clearHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public TemplateDialog_MembersInjector(Provider<LogoutHelper> logoutHelperProvider,
      Provider<ClearHelper> clearHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.logoutHelperProvider = logoutHelperProvider;
    this.clearHelperProvider = clearHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Static factory equal to the constructor; the providers are only stored, not queried, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<TemplateDialog> create(Provider<LogoutHelper> logoutHelperProvider,
      Provider<ClearHelper> clearHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new TemplateDialog_MembersInjector(logoutHelperProvider, clearHelperProvider,
        analyticsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(TemplateDialog instance) {
    // get() is called on every injection, so whether two dialogs share one helper depends on how
    // each provider scopes it; fields are set in the order logout, clear, analytics, preferences.
    injectLogoutHelper(instance, logoutHelperProvider.get());
    injectClearHelper(instance, clearHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectLogoutHelper(TemplateDialog instance, LogoutHelper logoutHelper) {
    instance.logoutHelper = logoutHelper;
  }

  public static void injectClearHelper(TemplateDialog instance, ClearHelper clearHelper) {
    instance.clearHelper = clearHelper;
  }

  public static void injectAnalytics(TemplateDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppPreferences(TemplateDialog instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
