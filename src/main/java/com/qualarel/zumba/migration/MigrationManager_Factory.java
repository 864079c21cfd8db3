/*
 * Dagger factory for MigrationManager. It stores five providers, and on each get() pulls one value
 * from each and calls the constructor, so every get() constructs a new MigrationManager.
 * newInstance skips the providers and takes ready values in the same order.
 */
package com.qualarel.zumba.migration;

import com.qualarel.zumba.dao.MusicMigrationDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MigrationManager_Factory implements Factory<MigrationManager> {
  private final Provider<MusicMigrationDao> migrationDaoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * The two Scheduler providers share a type, so only their position tells them apart. The network
   * one is fourth and the UI one fifth in the constructor, create, get and newInstance.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public MigrationManager_Factory(
      Provider<MusicMigrationDao> migrationDaoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.migrationDaoProvider = migrationDaoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Providers are resolved in constructor-argument order. A swap of the last two would still
   * compile, yet would hand MigrationManager each scheduler in the other's place.
   */
  @Override
  public MigrationManager get() {
    return new MigrationManager(
        migrationDaoProvider.get(),
        appPreferencesProvider.get(),
        userPreferencesProvider.get(),
        networkSchedulerProvider.get(),
        uiSchedulerProvider.get());
  }

  public static MigrationManager_Factory create(
      Provider<MusicMigrationDao> migrationDaoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MigrationManager_Factory(
        migrationDaoProvider, appPreferencesProvider, userPreferencesProvider, networkSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * Builds a MigrationManager from ready values with no providers involved. The argument order
   * matches the constructor call in get().
   */
  public static MigrationManager newInstance(
      MusicMigrationDao migrationDao, AppPreferences appPreferences, UserPreferences userPreferences, Scheduler networkScheduler, Scheduler uiScheduler) {
    return new MigrationManager(
        migrationDao, appPreferences, userPreferences, networkScheduler, uiScheduler);
  }
}
