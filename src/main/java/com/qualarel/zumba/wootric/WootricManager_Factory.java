/*
 * Builds WootricManager instances for Dagger. The factory keeps providers for an Activity and
 * UserPreferences, and each get call pulls a value from both and passes them to the WootricManager
 * constructor. create wraps the providers in a new factory, while newInstance builds a manager
 * from values that are already resolved.
 */
package com.qualarel.zumba.wootric;

import android.app.Activity;

import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WootricManager_Factory implements Factory<WootricManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public WootricManager_Factory(
      Provider<Activity> activityProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public WootricManager get() {
    // Each call constructs a fresh manager, so callers do not share one instance through this
    // factory.
    return new WootricManager(activityProvider.get(), userPreferencesProvider.get());
  }

  public static WootricManager_Factory create(
      Provider<Activity> activityProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new WootricManager_Factory(activityProvider, userPreferencesProvider);
  }

  public static WootricManager newInstance(Activity activity, UserPreferences userPreferences) {
    return new WootricManager(activity, userPreferences);
  }
}
