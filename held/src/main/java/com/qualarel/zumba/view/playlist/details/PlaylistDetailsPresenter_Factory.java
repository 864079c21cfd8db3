/*
 * Builds PlaylistDetailsPresenter instances from fifteen providers, one for each constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until
 * get, which asks every provider for a value and passes the results by position into a new
 * presenter. newInstance does the same construction from values the caller already holds, without
 * touching any provider. The only state kept between calls is the providers themselves, so whether
 * two presenters share a dependency depends on how each provider is scoped.
 */
package com.qualarel.zumba.view.playlist.details;

import qualarel.com.zumbacommons.audio.AudioController;
import qualarel.com.zumbacommons.download.MusicDownloadManager;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.MusicAccessibilityChecker;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.TrendingMusicDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Implements Dagger's Factory, so code holding it as a Provider<PlaylistDetailsPresenter> obtains
 * presenters through get.
 */
public final class PlaylistDetailsPresenter_Factory
    implements Factory<PlaylistDetailsPresenter> {
  private final Provider<PlaylistsDao> playlistDaoProvider;

  private final Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private final Provider<MusicDownloadManager> musicDownloadManagerProvider;

  /**
   * Yields a boxed Long that get unboxes into the presenter's long parameter, so a provider
   * returning null makes get throw NullPointerException.
   */
  private final Provider<Long> playlistIdProvider;

  /**
   * Follows the same unboxing rule as the playlist id: a null Boolean from this provider makes get
   * throw NullPointerException.
   */
  private final Provider<Boolean> isUserPlaylistProvider;

  /**
   * The two scheduler providers have the same type, so the compiler cannot catch them being
   * swapped; the UI provider must stay the sixth argument and the network provider the seventh in
   * every signature and call.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<TrendingMusicDao> trendingMusicDaoProvider;

  private final Provider<MusicAccessibilityChecker> accessibilityCheckerProvider;

  /**
   * Its value reaches the presenter's userImage_Url parameter, as the newInstance signature shows.
   */
  private final Provider<String> imageUrlProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only keeps references and calls no provider here, so creating the factory has no side effects
   * and every dependency is created later, in get.
   */
  public PlaylistDetailsPresenter_Factory(
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<MusicDownloadManager> musicDownloadManagerProvider,
      Provider<Long> playlistIdProvider,
      Provider<Boolean> isUserPlaylistProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<TrendingMusicDao> trendingMusicDaoProvider,
      Provider<MusicAccessibilityChecker> accessibilityCheckerProvider,
      Provider<String> imageUrlProvider,
      Provider<Analytics> analyticsProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.musicFavoritesDaoProvider = musicFavoritesDaoProvider;
    this.musicDownloadManagerProvider = musicDownloadManagerProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.isUserPlaylistProvider = isUserPlaylistProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.trendingMusicDaoProvider = trendingMusicDaoProvider;
    this.accessibilityCheckerProvider = accessibilityCheckerProvider;
    this.imageUrlProvider = imageUrlProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call asks all fifteen providers again, in declaration order, and returns a new presenter,
   * so two calls give two presenters even when some providers hand back shared instances.
   */
  @Override
  public PlaylistDetailsPresenter get() {
    return new PlaylistDetailsPresenter(
        playlistDaoProvider.get(),
        musicFavoritesDaoProvider.get(),
        musicDownloadManagerProvider.get(),
        playlistIdProvider.get(),
        isUserPlaylistProvider.get(),
        uiSchedulerProvider.get(),
        networkSchedulerProvider.get(),
        audioSessionProvider.get(),
        audioControllerProvider.get(),
        preferencesProvider.get(),
        networkStatusManagerProvider.get(),
        trendingMusicDaoProvider.get(),
        accessibilityCheckerProvider.get(),
        imageUrlProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static PlaylistDetailsPresenter_Factory create(
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<MusicDownloadManager> musicDownloadManagerProvider,
      Provider<Long> playlistIdProvider,
      Provider<Boolean> isUserPlaylistProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<TrendingMusicDao> trendingMusicDaoProvider,
      Provider<MusicAccessibilityChecker> accessibilityCheckerProvider,
      Provider<String> imageUrlProvider,
      Provider<Analytics> analyticsProvider) {
    return new PlaylistDetailsPresenter_Factory(
        playlistDaoProvider,
        musicFavoritesDaoProvider,
        musicDownloadManagerProvider,
        playlistIdProvider,
        isUserPlaylistProvider,
        uiSchedulerProvider,
        networkSchedulerProvider,
        audioSessionProvider,
        audioControllerProvider,
        preferencesProvider,
        networkStatusManagerProvider,
        trendingMusicDaoProvider,
        accessibilityCheckerProvider,
        imageUrlProvider,
        analyticsProvider);
  }

  /** Proxies {@link PlaylistDetailsPresenter#PlaylistDetailsPresenter(PlaylistsDao, MusicFavoritesDao, MusicDownloadManager, long, boolean, Scheduler, Scheduler, AudioSession, AudioController, AppPreferences, NetworkStatusManager, TrendingMusicDao, MusicAccessibilityChecker, String, Analytics)} */
  public static PlaylistDetailsPresenter newInstance(
      PlaylistsDao playlistDao,
      MusicFavoritesDao musicFavoritesDao,
      MusicDownloadManager musicDownloadManager,
      long playlistId,
      boolean isUserPlaylist,
      Scheduler uiScheduler,
      Scheduler networkScheduler,
      AudioSession audioSession,
      AudioController audioController,
      AppPreferences appPreferences,
      NetworkStatusManager networkStatusManager,
      TrendingMusicDao trendingMusicDao,
      MusicAccessibilityChecker musicAccessibilityChecker,
      String userImage_Url,
      Analytics analytics) {
    // Takes plain values, including the long and the boolean, so no unboxing happens and no
    // provider is consulted; the caller must already hold every dependency.
    return new PlaylistDetailsPresenter(
        playlistDao,
        musicFavoritesDao,
        musicDownloadManager,
        playlistId,
        isUserPlaylist,
        uiScheduler,
        networkScheduler,
        audioSession,
        audioController,
        appPreferences,
        networkStatusManager,
        trendingMusicDao,
        musicAccessibilityChecker,
        userImage_Url,
        analytics);
  }
}
