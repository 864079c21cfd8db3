/*
 * Turns a PlaylistsDao into a PlaylistApiFetcher through the module's playlistApiFetcher method,
 * resolving the DAO from its provider on each get.
 */
package com.qualarel.zumba.audio.download;

import qualarel.com.zumbacommons.download.interfaces.PlaylistApiFetcher;

import com.qualarel.zumba.dao.PlaylistsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_PlaylistApiFetcherFactory
    implements Factory<PlaylistApiFetcher> {
  private final MusicDownloadManagerModule module;

  /**
   * The download manager factory receives a PlaylistsDao directly in its own playlistApiFetcher
   * slot, so the PlaylistApiFetcher bound here is not among that factory's inputs.
   */
  private final Provider<PlaylistsDao> playlistsDaoProvider;

  public MusicDownloadManagerModule_PlaylistApiFetcherFactory(MusicDownloadManagerModule module,
      Provider<PlaylistsDao> playlistsDaoProvider) {
    this.module = module;
    this.playlistsDaoProvider = playlistsDaoProvider;
  }

  @Override
  public PlaylistApiFetcher get() {
    return playlistApiFetcher(module, playlistsDaoProvider.get());
  }

  public static MusicDownloadManagerModule_PlaylistApiFetcherFactory create(
      MusicDownloadManagerModule module, Provider<PlaylistsDao> playlistsDaoProvider) {
    return new MusicDownloadManagerModule_PlaylistApiFetcherFactory(module, playlistsDaoProvider);
  }

  public static PlaylistApiFetcher playlistApiFetcher(MusicDownloadManagerModule instance,
      PlaylistsDao playlistsDao) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.playlistApiFetcher(playlistsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
