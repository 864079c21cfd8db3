/*
 * Supplies the SongsUrlFetcher taken by the download manager factory, by passing MusicUriDaos to
 * the module's songsUrlFetcher method.
 */
package com.qualarel.zumba.audio.download;

import qualarel.com.zumbacommons.download.interfaces.SongsUrlFetcher;

import com.qualarel.zumba.dao.MusicUriDaos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_SongsUrlFetcherFactory
    implements Factory<SongsUrlFetcher> {
  private final MusicDownloadManagerModule module;

  /**
   * Resolved lazily on each get, so obtaining the factory does not by itself create the DAOs.
   */
  private final Provider<MusicUriDaos> musicUriDaosProvider;

  public MusicDownloadManagerModule_SongsUrlFetcherFactory(MusicDownloadManagerModule module,
      Provider<MusicUriDaos> musicUriDaosProvider) {
    this.module = module;
    this.musicUriDaosProvider = musicUriDaosProvider;
  }

  @Override
  public SongsUrlFetcher get() {
    return songsUrlFetcher(module, musicUriDaosProvider.get());
  }

  public static MusicDownloadManagerModule_SongsUrlFetcherFactory create(
      MusicDownloadManagerModule module, Provider<MusicUriDaos> musicUriDaosProvider) {
    return new MusicDownloadManagerModule_SongsUrlFetcherFactory(module, musicUriDaosProvider);
  }

  public static SongsUrlFetcher songsUrlFetcher(MusicDownloadManagerModule instance,
      MusicUriDaos musicUriDaos) {
    // A null fetcher from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.songsUrlFetcher(musicUriDaos), "Cannot return null from a non-@Nullable @Provides method");
  }
}
