/*
 * Builds AdjustTempoPresenter instances from six providers: the playlists DAO, the playlist id,
 * the playlist item, the audio session and two RxJava schedulers. get reads every provider once,
 * in constructor order, and passes the values to newInstance. newInstance calls the presenter
 * constructor with new, so every get call yields a distinct presenter object.
 */
package com.qualarel.zumba.view.playlist.tempo;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.PlaylistsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AdjustTempoPresenter_Factory implements Factory<AdjustTempoPresenter> {
  private final Provider<PlaylistsDao> playlistDaoProvider;

  private final Provider<Long> playlistIdProvider;

  private final Provider<PlaylistItem> playlistItemProvider;

  private final Provider<AudioSession> audioSessionProvider;

  /**
   * The UI and computation schedulers share the type Scheduler, so only their position tells them
   * apart. If the two arguments were swapped in create or the constructor, the code would still
   * compile but would hand the presenter each scheduler in the other's place.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public AdjustTempoPresenter_Factory(Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Long> playlistIdProvider, Provider<PlaylistItem> playlistItemProvider,
      Provider<AudioSession> audioSessionProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.playlistItemProvider = playlistItemProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public AdjustTempoPresenter get() {
    return newInstance(playlistDaoProvider.get(), playlistIdProvider.get(), playlistItemProvider.get(), audioSessionProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static AdjustTempoPresenter_Factory create(Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Long> playlistIdProvider, Provider<PlaylistItem> playlistItemProvider,
      Provider<AudioSession> audioSessionProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new AdjustTempoPresenter_Factory(playlistDaoProvider, playlistIdProvider, playlistItemProvider, audioSessionProvider, uiSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * playlistId is a primitive long here, so get unboxes the Long from playlistIdProvider; a null
   * from that provider would throw a NullPointerException before any presenter is built.
   */
  public static AdjustTempoPresenter newInstance(PlaylistsDao playlistDao, long playlistId,
      PlaylistItem playlistItem, AudioSession audioSession, Scheduler uiScheduler,
      Scheduler computationScheduler) {
    return new AdjustTempoPresenter(playlistDao, playlistId, playlistItem, audioSession, uiScheduler, computationScheduler);
  }
}
