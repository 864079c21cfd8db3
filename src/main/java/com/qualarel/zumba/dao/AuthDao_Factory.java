/*
 * Dagger factory for AuthDao, which takes the user preferences and a Scheduler. get() resolves
 * both providers and builds a new AuthDao through newInstance; create() only stores the providers.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AuthDao_Factory implements Factory<AuthDao> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  public AuthDao_Factory(Provider<UserPreferences> userPreferencesProvider, Provider<Scheduler> networkSchedulerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
  }

  @Override
  public AuthDao get() {
    return newInstance(userPreferencesProvider.get(), networkSchedulerProvider.get());
  }

  public static AuthDao_Factory create(Provider<UserPreferences> userPreferencesProvider, Provider<Scheduler> networkSchedulerProvider) {
    return new AuthDao_Factory(userPreferencesProvider, networkSchedulerProvider);
  }

  /**
   * Callable without providers when both values are already at hand; it keeps no reference to the
   * AuthDao it returns.
   */
  public static AuthDao newInstance(UserPreferences userPreferences, Scheduler networkScheduler) {
    return new AuthDao(userPreferences, networkScheduler);
  }
}
