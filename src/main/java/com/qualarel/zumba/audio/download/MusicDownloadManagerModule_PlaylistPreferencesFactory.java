/*
 * Derives a PlaylistPreferences from AppPreferences through the module's playlistPreferences
 * method. The result is one of the inputs of the download manager factory.
 */
package com.qualarel.zumba.audio.download;

import qualarel.com.zumbacommons.download.interfaces.PlaylistPreferences;

import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_PlaylistPreferencesFactory
    implements Factory<PlaylistPreferences> {
  private final MusicDownloadManagerModule module;

  /**
   * This is the same AppPreferences type that the migrator factory consumes; each factory resolves
   * it through its own provider on every get.
   */
  private final Provider<AppPreferences> preferencesProvider;

  public MusicDownloadManagerModule_PlaylistPreferencesFactory(MusicDownloadManagerModule module,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlaylistPreferences get() {
    return playlistPreferences(module, preferencesProvider.get());
  }

  public static MusicDownloadManagerModule_PlaylistPreferencesFactory create(
      MusicDownloadManagerModule module, Provider<AppPreferences> preferencesProvider) {
    return new MusicDownloadManagerModule_PlaylistPreferencesFactory(module, preferencesProvider);
  }

  public static PlaylistPreferences playlistPreferences(MusicDownloadManagerModule instance,
      AppPreferences preferences) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.playlistPreferences(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
