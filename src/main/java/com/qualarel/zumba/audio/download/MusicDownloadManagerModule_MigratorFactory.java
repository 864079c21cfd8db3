/*
 * Supplies a MusicDownloadMigrator by passing AppPreferences from a provider to the module's
 * migrator method, and rejects a null result. The migrator it produces is one of the inputs that
 * the download manager factory resolves.
 */
package com.qualarel.zumba.audio.download;

import qualarel.com.zumbacommons.download.interfaces.MusicDownloadMigrator;

import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_MigratorFactory
    implements Factory<MusicDownloadMigrator> {
  private final MusicDownloadManagerModule module;

  /**
   * Resolved on every get rather than captured at construction, so the preferences object is
   * obtained only when a migrator is actually requested.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public MusicDownloadManagerModule_MigratorFactory(MusicDownloadManagerModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public MusicDownloadMigrator get() {
    return migrator(module, appPreferencesProvider.get());
  }

  public static MusicDownloadManagerModule_MigratorFactory create(
      MusicDownloadManagerModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new MusicDownloadManagerModule_MigratorFactory(module, appPreferencesProvider);
  }

  public static MusicDownloadMigrator migrator(MusicDownloadManagerModule instance,
      AppPreferences appPreferences) {
    // A null migrator from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.migrator(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
