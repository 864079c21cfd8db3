/*
 * Creates DownloaderPresenter objects for Dagger from a music download manager, a music DAO, app
 * preferences and a UI scheduler. The four providers are captured once at construction. Each get()
 * reads them again and builds a new presenter, while newInstance() takes ready values for code
 * that resolves them itself.
 */
package com.qualarel.zumba.audio.download.preview;

import qualarel.com.zumbacommons.download.MusicDownloadManager;

import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DownloaderPresenter_Factory implements Factory<DownloaderPresenter> {
  private final Provider<MusicDownloadManager> downloadManagerProvider;

  private final Provider<ZinMusicDao> musicDaoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Delivered as the last constructor argument. The presenter receives whatever Scheduler this
   * provider is bound to.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public DownloaderPresenter_Factory(
      Provider<MusicDownloadManager> downloadManagerProvider,
      Provider<ZinMusicDao> musicDaoProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.musicDaoProvider = musicDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DownloaderPresenter get() {
    // Providers are read left to right, matching the presenter's parameter order. A scoped
    // provider may hand back shared objects, but the presenter itself is new on every call.
    return new DownloaderPresenter(downloadManagerProvider.get(), musicDaoProvider.get(), preferencesProvider.get(), uiSchedulerProvider.get());
  }

  public static DownloaderPresenter_Factory create(
      Provider<MusicDownloadManager> downloadManagerProvider,
      Provider<ZinMusicDao> musicDaoProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DownloaderPresenter_Factory(downloadManagerProvider, musicDaoProvider, preferencesProvider, uiSchedulerProvider);
  }

  public static DownloaderPresenter newInstance(MusicDownloadManager downloadManager, ZinMusicDao musicDao, AppPreferences preferences, Scheduler uiScheduler) {
    return new DownloaderPresenter(downloadManager, musicDao, preferences, uiScheduler);
  }
}
