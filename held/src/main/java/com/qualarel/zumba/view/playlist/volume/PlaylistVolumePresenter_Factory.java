/*
 * Builds a PlaylistVolumePresenter from eight providers and fetches each dependency only when get
 * is called. get passes the values to the presenter's constructor in the order the providers were
 * given. newInstance does the same with values already in hand. The playlist id arrives as a
 * Provider<Long>, but the constructor takes a long, so the value is unboxed at construction.
 */
package com.qualarel.zumba.view.playlist.volume;

import qualarel.com.zumbacommons.audio.AudioController;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.MusicAccessibilityChecker;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PlaylistVolumePresenter_Factory implements Factory<PlaylistVolumePresenter> {
  private final Provider<PlaylistsDao> playlistDaoProvider;

  /**
   * Boxed id; a null from this provider would throw NullPointerException when get unboxes it for
   * the constructor.
   */
  private final Provider<Long> playlistIdProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<MusicAccessibilityChecker> accessibilityCheckerProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * Two providers share the Scheduler type, so only their position tells the UI scheduler from the
   * computation one; swapping them in create or the constructor still compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public PlaylistVolumePresenter_Factory(
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Long> playlistIdProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<MusicAccessibilityChecker> accessibilityCheckerProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.accessibilityCheckerProvider = accessibilityCheckerProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  /**
   * Each call builds a new presenter and calls every provider again, so the factory itself caches
   * nothing.
   */
  @Override
  public PlaylistVolumePresenter get() {
    PlaylistVolumePresenter instance =
        new PlaylistVolumePresenter(
            playlistDaoProvider.get(),
            playlistIdProvider.get(),
            audioSessionProvider.get(),
            audioControllerProvider.get(),
            accessibilityCheckerProvider.get(),
            networkStatusManagerProvider.get(),
            uiSchedulerProvider.get(),
            computationSchedulerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor; the scheduler order rule above
   * applies here too.
   */
  public static PlaylistVolumePresenter_Factory create(
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Long> playlistIdProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<MusicAccessibilityChecker> accessibilityCheckerProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new PlaylistVolumePresenter_Factory(
        playlistDaoProvider,
        playlistIdProvider,
        audioSessionProvider,
        audioControllerProvider,
        accessibilityCheckerProvider,
        networkStatusManagerProvider,
        uiSchedulerProvider,
        computationSchedulerProvider);
  }

  /**
   * Takes plain values, including a primitive long id, so it bypasses the providers and cannot hit
   * the null unboxing case of get.
   */
  public static PlaylistVolumePresenter newInstance(
      PlaylistsDao playlistDao,
      long playlistId,
      AudioSession audioSession,
      AudioController audioController,
      MusicAccessibilityChecker accessibilityChecker,
      NetworkStatusManager networkStatusManager,
      Scheduler uiScheduler,
      Scheduler computationScheduler) {
    return new PlaylistVolumePresenter(
        playlistDao,
        playlistId,
        audioSession,
        audioController,
        accessibilityChecker,
        networkStatusManager,
        uiScheduler,
        computationScheduler);
  }
}
