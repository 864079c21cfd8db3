/*
 * Dagger factory that builds AppStartRequestsManager from three providers: the music DAO, the
 * video DAO and the sound-effects download manager. create() only wraps the providers, get()
 * resolves each one and passes the values to newInstance, and newInstance calls the constructor
 * directly.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.audio.download.SoundEffectsDownloadManager;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.dao.video.AllVideosDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStartRequestsManager_Factory implements Factory<AppStartRequestsManager> {
  private final Provider<ZinMusicDao> zinMusicDaoProvider;

  private final Provider<AllVideosDao> videoDaoProvider;

  private final Provider<SoundEffectsDownloadManager> soundEffectsDownloadManagerProvider;

  public AppStartRequestsManager_Factory(Provider<ZinMusicDao> zinMusicDaoProvider, Provider<AllVideosDao> videoDaoProvider, Provider<SoundEffectsDownloadManager> soundEffectsDownloadManagerProvider) {
    this.zinMusicDaoProvider = zinMusicDaoProvider;
    this.videoDaoProvider = videoDaoProvider;
    this.soundEffectsDownloadManagerProvider = soundEffectsDownloadManagerProvider;
  }

  @Override
  public AppStartRequestsManager get() {
    // Providers are resolved left to right on every call, so each get() makes a new manager;
    // whether the three dependencies are shared depends on the providers' own scopes.
    return newInstance(zinMusicDaoProvider.get(), videoDaoProvider.get(), soundEffectsDownloadManagerProvider.get());
  }

  public static AppStartRequestsManager_Factory create(Provider<ZinMusicDao> zinMusicDaoProvider, Provider<AllVideosDao> videoDaoProvider, Provider<SoundEffectsDownloadManager> soundEffectsDownloadManagerProvider) {
    return new AppStartRequestsManager_Factory(zinMusicDaoProvider, videoDaoProvider, soundEffectsDownloadManagerProvider);
  }

  /**
   * Argument order must match the manager's constructor; all three types differ, so a mismatch
   * would not compile.
   */
  public static AppStartRequestsManager newInstance(ZinMusicDao zinMusicDao, AllVideosDao videoDao, SoundEffectsDownloadManager soundEffectsDownloadManager) {
    return new AppStartRequestsManager(zinMusicDao, videoDao, soundEffectsDownloadManager);
  }
}
