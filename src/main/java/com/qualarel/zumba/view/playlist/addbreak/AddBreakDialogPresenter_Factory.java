/*
 * Builds AddBreakDialogPresenter from five providers. Each get call reads every provider again, so
 * each call makes a new presenter with current values. create wraps the providers, and newInstance
 * builds straight from plain values.
 */
package com.qualarel.zumba.view.playlist.addbreak;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.PlaylistsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddBreakDialogPresenter_Factory implements Factory<AddBreakDialogPresenter> {
  private final Provider<PlaylistsDao> playlistDaoProvider;

  /**
   * Unboxed to the constructor's long parameter, so a null from this provider throws a
   * NullPointerException.
   */
  private final Provider<Long> playlistIdProvider;

  private final Provider<PlaylistItem> playlistItemProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public AddBreakDialogPresenter_Factory(
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Long> playlistIdProvider,
      Provider<PlaylistItem> playlistItemProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.playlistItemProvider = playlistItemProvider;
    this.analyticsProvider = analyticsProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AddBreakDialogPresenter get() {
    // Arguments follow the constructor's order: DAO, playlist id, playlist item, analytics, UI
    // scheduler.
    return new AddBreakDialogPresenter(
        playlistDaoProvider.get(),
        playlistIdProvider.get(),
        playlistItemProvider.get(),
        analyticsProvider.get(),
        uiSchedulerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static AddBreakDialogPresenter_Factory create(
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Long> playlistIdProvider,
      Provider<PlaylistItem> playlistItemProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AddBreakDialogPresenter_Factory(
        playlistDaoProvider,
        playlistIdProvider,
        playlistItemProvider,
        analyticsProvider,
        uiSchedulerProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the values in constructor order.
   */
  public static AddBreakDialogPresenter newInstance(
      PlaylistsDao playlistDao,
      long playlistId,
      PlaylistItem playlistItem,
      Analytics analytics,
      Scheduler uiScheduler) {
    return new AddBreakDialogPresenter(
        playlistDao, playlistId, playlistItem, analytics, uiScheduler);
  }
}
