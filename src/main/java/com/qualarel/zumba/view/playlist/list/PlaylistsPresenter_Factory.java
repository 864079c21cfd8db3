/*
 * Builds PlaylistsPresenter instances from five providers. get calls every provider and constructs
 * a new presenter on each call, with no caching here. newInstance does the same from ready values.
 * The two Scheduler arguments are told apart only by position: the fourth becomes the UI scheduler
 * and the fifth the network scheduler.
 */
package com.qualarel.zumba.view.playlist.list;

import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PlaylistsPresenter_Factory implements Factory<PlaylistsPresenter> {
  private final Provider<PlaylistsDao> playlistDaoProvider;

  private final Provider<AppPreferences> userPreferencesProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * Has the same type as networkSchedulerProvider, so swapping their order in a call would swap
   * the threads the presenter uses, with no compile error.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  public PlaylistsPresenter_Factory(
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<AppPreferences> userPreferencesProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
  }

  @Override
  public PlaylistsPresenter get() {
    // Argument order must follow the PlaylistsPresenter constructor, since both schedulers share
    // one type.
    return new PlaylistsPresenter(
        playlistDaoProvider.get(),
        userPreferencesProvider.get(),
        networkStatusManagerProvider.get(),
        uiSchedulerProvider.get(),
        networkSchedulerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor.
   */
  public static PlaylistsPresenter_Factory create(
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<AppPreferences> userPreferencesProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider) {
    return new PlaylistsPresenter_Factory(
        playlistDaoProvider,
        userPreferencesProvider,
        networkStatusManagerProvider,
        uiSchedulerProvider,
        networkSchedulerProvider);
  }

  /**
   * Skips the providers and passes the given values straight to the constructor, in the same
   * order.
   */
  public static PlaylistsPresenter newInstance(
      PlaylistsDao playlistDao,
      AppPreferences userPreferences,
      NetworkStatusManager networkStatusManager,
      Scheduler uiScheduler,
      Scheduler networkScheduler) {
    return new PlaylistsPresenter(
        playlistDao,
        userPreferences,
        networkStatusManager,
        uiScheduler,
        networkScheduler);
  }
}
