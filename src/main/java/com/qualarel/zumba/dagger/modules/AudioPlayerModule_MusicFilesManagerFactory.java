/*
 * Supplies the FilesManager binding by handing a MusicDownloadManager, resolved from its provider
 * on each get(), to AudioPlayerModule.musicFilesManager. FilesManager is the type the AudioPlayer
 * factory here takes as musicFilesManagerProvider. MusicDownloadManager is also an input of the
 * ExoUriProvider factory.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.audio.interfaces.FilesManager;
import qualarel.com.zumbacommons.download.MusicDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_MusicFilesManagerFactory implements Factory<FilesManager> {
  private final AudioPlayerModule module;

  private final Provider<MusicDownloadManager> musicDownloadManagerProvider;

  public AudioPlayerModule_MusicFilesManagerFactory(
      AudioPlayerModule module, Provider<MusicDownloadManager> musicDownloadManagerProvider) {
    this.module = module;
    this.musicDownloadManagerProvider = musicDownloadManagerProvider;
  }

  @Override
  public FilesManager get() {
    // The download manager is fetched fresh on every call, and nothing is cached in this class.
    return musicFilesManager(module, musicDownloadManagerProvider.get());
  }

  public static AudioPlayerModule_MusicFilesManagerFactory create(
      AudioPlayerModule module, Provider<MusicDownloadManager> musicDownloadManagerProvider) {
    return new AudioPlayerModule_MusicFilesManagerFactory(module, musicDownloadManagerProvider);
  }

  public static FilesManager musicFilesManager(
      AudioPlayerModule instance, MusicDownloadManager downloadManager) {
    // A null module result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.musicFilesManager(downloadManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
