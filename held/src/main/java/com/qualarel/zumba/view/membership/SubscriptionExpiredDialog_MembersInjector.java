/*
 * Sets the four helpers a SubscriptionExpiredDialog relies on: logout, data clearing, analytics
 * and app preferences. The dialog declares no injectable fields of its own, so injectMembers hands
 * every value to the static setters of TemplateDialog_MembersInjector, taking one value from each
 * provider per call. The constructor and create only keep the providers.
 */
package com.qualarel.zumba.view.membership;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.shared.dialog.TemplateDialog_MembersInjector;
import com.qualarel.zumba.utils.ClearHelper;
import com.qualarel.zumba.utils.LogoutHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionExpiredDialog_MembersInjector implements MembersInjector<SubscriptionExpiredDialog> {
  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<ClearHelper> clearHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SubscriptionExpiredDialog_MembersInjector(Provider<LogoutHelper> logoutHelperProvider,
      Provider<ClearHelper> clearHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.logoutHelperProvider = logoutHelperProvider;
    this.clearHelperProvider = clearHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SubscriptionExpiredDialog> create(
      Provider<LogoutHelper> logoutHelperProvider, Provider<ClearHelper> clearHelperProvider,
      Provider<Analytics> analyticsProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new SubscriptionExpiredDialog_MembersInjector(logoutHelperProvider, clearHelperProvider, analyticsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(SubscriptionExpiredDialog instance) {
    TemplateDialog_MembersInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
    TemplateDialog_MembersInjector.injectClearHelper(instance, clearHelperProvider.get());
    TemplateDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    TemplateDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
  }
}
