/*
 * Builds an ExoUriProvider from two inputs, MusicUriDaos and MusicDownloadManager. Both are
 * resolved from providers when get() runs and passed to AudioPlayerModule.exoUriProvider. create()
 * does the same as the constructor, and the static exoUriProvider() holds the module call and the
 * non-null check.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.download.MusicDownloadManager;

import com.qualarel.zumba.audio.players.exo.ExoUriProvider;
import com.qualarel.zumba.dao.MusicUriDaos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_ExoUriProviderFactory implements Factory<ExoUriProvider> {
  private final AudioPlayerModule module;

  private final Provider<MusicUriDaos> musicUriDaosProvider;

  private final Provider<MusicDownloadManager> musicDownloadManagerProvider;

  public AudioPlayerModule_ExoUriProviderFactory(
      AudioPlayerModule module,
      Provider<MusicUriDaos> musicUriDaosProvider,
      Provider<MusicDownloadManager> musicDownloadManagerProvider) {
    this.module = module;
    this.musicUriDaosProvider = musicUriDaosProvider;
    this.musicDownloadManagerProvider = musicDownloadManagerProvider;
  }

  @Override
  public ExoUriProvider get() {
    // Arguments are evaluated left to right, so the DAOs are resolved before the download manager.
    // Both are resolved again on every call.
    return exoUriProvider(module, musicUriDaosProvider.get(), musicDownloadManagerProvider.get());
  }

  public static AudioPlayerModule_ExoUriProviderFactory create(
      AudioPlayerModule module,
      Provider<MusicUriDaos> musicUriDaosProvider,
      Provider<MusicDownloadManager> musicDownloadManagerProvider) {
    return new AudioPlayerModule_ExoUriProviderFactory(
        module, musicUriDaosProvider, musicDownloadManagerProvider);
  }

  /**
   * The parameter named downloadManager receives the value that get() takes from
   * musicDownloadManagerProvider.
   */
  public static ExoUriProvider exoUriProvider(
      AudioPlayerModule instance, MusicUriDaos musicUriDaos, MusicDownloadManager downloadManager) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.exoUriProvider(musicUriDaos, downloadManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
