/*
 * Dagger factory for MusicMigrationPresenter. It stores five providers, and each get() resolves
 * all of them in order and constructs a new presenter; newInstance does the same from ready
 * values. Compared with MigrationManager_Factory, it adds a LocalMusicDao and takes only a UI
 * scheduler, with no network one.
 */
package com.qualarel.zumba.migration;

import com.qualarel.zumba.dao.LocalMusicDao;
import com.qualarel.zumba.dao.MusicMigrationDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MusicMigrationPresenter_Factory implements Factory<MusicMigrationPresenter> {
  /**
   * The two DAO providers have different types, so a swap between them fails to compile.
   */
  private final Provider<MusicMigrationDao> migrationDaoProvider;

  private final Provider<LocalMusicDao> localMusicDaoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * This is the only Scheduler here, so unlike MigrationManager_Factory there is no same-type
   * ordering risk.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public MusicMigrationPresenter_Factory(
      Provider<MusicMigrationDao> migrationDaoProvider,
      Provider<LocalMusicDao> localMusicDaoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.migrationDaoProvider = migrationDaoProvider;
    this.localMusicDaoProvider = localMusicDaoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call resolves all five providers anew and builds a fresh presenter. A provider that
   * throws aborts construction before the presenter exists.
   */
  @Override
  public MusicMigrationPresenter get() {
    return new MusicMigrationPresenter(
        migrationDaoProvider.get(),
        localMusicDaoProvider.get(),
        appPreferencesProvider.get(),
        userPreferencesProvider.get(),
        uiSchedulerProvider.get());
  }

  public static MusicMigrationPresenter_Factory create(
      Provider<MusicMigrationDao> migrationDaoProvider,
      Provider<LocalMusicDao> localMusicDaoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MusicMigrationPresenter_Factory(
        migrationDaoProvider, localMusicDaoProvider, appPreferencesProvider, userPreferencesProvider, uiSchedulerProvider);
  }

  /**
   * Same argument order as get() and the constructor, for callers that already hold the values.
   */
  public static MusicMigrationPresenter newInstance(
      MusicMigrationDao migrationDao, LocalMusicDao localMusicDao, AppPreferences appPreferences, UserPreferences userPreferences, Scheduler uiScheduler) {
    return new MusicMigrationPresenter(
        migrationDao, localMusicDao, appPreferences, userPreferences, uiScheduler);
  }
}
