/*
 * Sets the logout, data-clearing, analytics and preferences helpers on a FacebookErrorDialog.
 * Those fields are inherited from TemplateDialog, so injectMembers passes each value to the static
 * setters of TemplateDialog_MembersInjector instead of assigning it here. The class holds no state
 * beyond the four providers given to create or the constructor.
 */
package com.qualarel.zumba.view.login.facebook;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.shared.dialog.TemplateDialog_MembersInjector;
import com.qualarel.zumba.utils.ClearHelper;
import com.qualarel.zumba.utils.LogoutHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookErrorDialog_MembersInjector implements MembersInjector<FacebookErrorDialog> {
  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<ClearHelper> clearHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public FacebookErrorDialog_MembersInjector(Provider<LogoutHelper> logoutHelperProvider,
      Provider<ClearHelper> clearHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.logoutHelperProvider = logoutHelperProvider;
    this.clearHelperProvider = clearHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<FacebookErrorDialog> create(
      Provider<LogoutHelper> logoutHelperProvider, Provider<ClearHelper> clearHelperProvider,
      Provider<Analytics> analyticsProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new FacebookErrorDialog_MembersInjector(logoutHelperProvider, clearHelperProvider, analyticsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(FacebookErrorDialog instance) {
    TemplateDialog_MembersInjector.injectLogoutHelper(instance, logoutHelperProvider.get());
    TemplateDialog_MembersInjector.injectClearHelper(instance, clearHelperProvider.get());
    TemplateDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    TemplateDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
  }
}
