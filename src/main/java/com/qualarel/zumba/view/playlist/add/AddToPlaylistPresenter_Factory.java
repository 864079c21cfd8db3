/*
 * Builds an AddToPlaylistPresenter from three providers. Every get takes a fresh value from each
 * provider, so each call constructs a separate presenter with its own DAO subscriptions and
 * subjects.
 */
package com.qualarel.zumba.view.playlist.add;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToPlaylistPresenter_Factory implements Factory<AddToPlaylistPresenter> {
  private final Provider<PlaylistsDao> playlistDaoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MusicItem> musicToAddProvider;

  public AddToPlaylistPresenter_Factory(Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Analytics> analyticsProvider, Provider<MusicItem> musicToAddProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.analyticsProvider = analyticsProvider;
    this.musicToAddProvider = musicToAddProvider;
  }

  @Override
  public AddToPlaylistPresenter get() {
    // Values are fetched in constructor order: DAO, analytics, then music item. A failure in the
    // music-item provider, such as a null from the module, aborts construction.
    return newInstance(playlistDaoProvider.get(), analyticsProvider.get(), musicToAddProvider.get());
  }

  public static AddToPlaylistPresenter_Factory create(Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Analytics> analyticsProvider, Provider<MusicItem> musicToAddProvider) {
    return new AddToPlaylistPresenter_Factory(playlistDaoProvider, analyticsProvider, musicToAddProvider);
  }

  /**
   * Builds the presenter straight from ready values. This works because the presenter's
   * constructor is package-visible and this class is in the same package.
   */
  public static AddToPlaylistPresenter newInstance(PlaylistsDao playlistDao, Analytics analytics,
      MusicItem musicToAdd) {
    return new AddToPlaylistPresenter(playlistDao, analytics, musicToAdd);
  }
}
