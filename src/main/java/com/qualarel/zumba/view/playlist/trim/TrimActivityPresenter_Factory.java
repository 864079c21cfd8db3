/*
 * Builds TrimActivityPresenter instances from five providers. get() resolves each provider once
 * per call, in constructor order, and returns a new presenter every time. newInstance takes ready
 * values and skips the providers entirely. The playlist id comes in as a boxed Long and is unboxed
 * at the constructor call, so a provider that yields null causes a NullPointerException there.
 */
package com.qualarel.zumba.view.playlist.trim;

import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos;
import com.qualarel.zumba.dao.PlaylistsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TrimActivityPresenter_Factory implements Factory<TrimActivityPresenter> {
  private final Provider<PlaylistsDao> playlistDaoProvider;

  private final Provider<PlaylistItem> playlistItemProvider;

  private final Provider<Long> playlistIdProvider;

  private final Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider;

  /**
   * Provides the Scheduler that the presenter uses as its UI scheduler for waveform URL results.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public TrimActivityPresenter_Factory(Provider<PlaylistsDao> playlistDaoProvider,
      Provider<PlaylistItem> playlistItemProvider, Provider<Long> playlistIdProvider,
      Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.playlistItemProvider = playlistItemProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.musicWaveformUrlDaosProvider = musicWaveformUrlDaosProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrimActivityPresenter get() {
    // Calls each provider's get() in argument order, so a failure in an earlier provider stops the
    // later ones from being resolved.
    return new TrimActivityPresenter(playlistDaoProvider.get(), playlistItemProvider.get(), playlistIdProvider.get(), musicWaveformUrlDaosProvider.get(), uiSchedulerProvider.get());
  }

  public static TrimActivityPresenter_Factory create(
      Provider<PlaylistsDao> playlistDaoProvider, Provider<PlaylistItem> playlistItemProvider,
      Provider<Long> playlistIdProvider,
      Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TrimActivityPresenter_Factory(playlistDaoProvider, playlistItemProvider, playlistIdProvider, musicWaveformUrlDaosProvider, uiSchedulerProvider);
  }

  /**
   * Builds a presenter directly from concrete values. The primitive playlistId here cannot be
   * null.
   */
  public static TrimActivityPresenter newInstance(PlaylistsDao playlistDao,
      PlaylistItem playlistItem, long playlistId, MusicWaveformUrlDaos musicWaveformUrlDaos,
      Scheduler observeOnScheduler) {
    return new TrimActivityPresenter(playlistDao, playlistItem, playlistId, musicWaveformUrlDaos, observeOnScheduler);
  }
}
