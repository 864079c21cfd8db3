/*
 * Gives Dagger MediaPlayHelper objects, each built from an AppPreferences value that get() fetches
 * from its provider on every call; create wraps the provider and newInstance skips it.
 */
package com.qualarel.zumba.database.entity;

import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayHelper_Factory implements Factory<MediaPlayHelper> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public MediaPlayHelper_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public MediaPlayHelper get() {
    return new MediaPlayHelper(appPreferencesProvider.get());
  }

  public static MediaPlayHelper_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new MediaPlayHelper_Factory(appPreferencesProvider);
  }

  /**
   * For callers that already hold the AppPreferences value.
   */
  public static MediaPlayHelper newInstance(AppPreferences appPreferences) {
    return new MediaPlayHelper(appPreferences);
  }
}
