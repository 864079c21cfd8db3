/*
 * Fills the presenter, preferences and analytics fields of an EditPlaylistDialog from three
 * providers. injectMembers pulls one value from each provider and passes it to the matching static
 * setter. Each setter writes straight into the dialog's field, so one of them can be called alone
 * when only a single field needs setting.
 */
package com.qualarel.zumba.view.playlist.edit;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPlaylistDialog_MembersInjector
    implements MembersInjector<EditPlaylistDialog> {
  private final Provider<EditPlaylistPresenter> presenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditPlaylistDialog_MembersInjector(
      Provider<EditPlaylistPresenter> presenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EditPlaylistDialog> create(
      Provider<EditPlaylistPresenter> presenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditPlaylistDialog_MembersInjector(
        presenterProvider, appPreferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(EditPlaylistDialog instance) {
    // Fields are set in a fixed order: presenter, then preferences, then analytics. Each provider
    // is asked once per injectMembers call, so the dialog gets whatever instance that provider
    // hands out at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(EditPlaylistDialog instance, EditPlaylistPresenter presenter) {
    // A direct field write, so presenter, appPreferences and analytics must stay non-private on
    // the dialog and visible from this package.
    instance.presenter = presenter;
  }

  public static void injectAppPreferences(EditPlaylistDialog instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAnalytics(EditPlaylistDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
