/*
 * Builds CrossfadeDialogPresenter objects for Dagger from three providers: a playlists DAO,
 * analytics and a playlist id string. get() reads each provider on every call and passes the
 * values straight to the presenter constructor. The static create wraps providers in a new
 * factory, and newInstance builds a presenter from values already resolved.
 */
package com.qualarel.zumba.view.dialog;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.dao.PlaylistsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossfadeDialogPresenter_Factory implements Factory<CrossfadeDialogPresenter> {
  private final Provider<PlaylistsDao> playlistsDaoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<String> playlistIdProvider;

  public CrossfadeDialogPresenter_Factory(
      Provider<PlaylistsDao> playlistsDaoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<String> playlistIdProvider) {
    this.playlistsDaoProvider = playlistsDaoProvider;
    this.analyticsProvider = analyticsProvider;
    this.playlistIdProvider = playlistIdProvider;
  }

  @Override
  public CrossfadeDialogPresenter get() {
    // Nothing is cached here, so each call returns a new presenter built from whatever the
    // providers give at that moment.
    return new CrossfadeDialogPresenter(
        playlistsDaoProvider.get(), analyticsProvider.get(), playlistIdProvider.get());
  }

  public static CrossfadeDialogPresenter_Factory create(
      Provider<PlaylistsDao> playlistsDaoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<String> playlistIdProvider) {
    return new CrossfadeDialogPresenter_Factory(
        playlistsDaoProvider, analyticsProvider, playlistIdProvider);
  }

  public static CrossfadeDialogPresenter newInstance(
      PlaylistsDao playlistsDao, Analytics analytics, String playlistId) {
    return new CrossfadeDialogPresenter(playlistsDao, analytics, playlistId);
  }
}
