/*
 * Assembles PlaylistsDao for Dagger from eleven providers: API access, two schedulers, a cache
 * provider, the local music and BPM DAOs, user and app preferences, a network observable provider,
 * analytics and a playlist change manager. get() resolves all eleven on each call and passes them
 * to the constructor by position. create() stores the providers without resolving any, and
 * newInstance() builds from resolved values in the same order. Because resolution happens inside
 * get(), any cost or failure of a dependency shows up when the DAO is requested, not when the
 * factory is made.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.view.playlist.detector.PlaylistChangesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PlaylistsDao_Factory
    implements Factory<PlaylistsDao> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  /**
   * The network and UI schedulers have the same type, so only their positions as the second and
   * third constructor arguments separate them.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Named cacheProvider but typed Provider<CacheProvider>, so its get() yields the CacheProvider
   * instance passed as the fourth constructor argument.
   */
  private final Provider<CacheProvider> cacheProvider;

  /**
   * LocalMusicDao and LocalMusicBpmDao come through their own providers, so which instances arrive
   * is decided by those providers, not by this factory.
   */
  private final Provider<LocalMusicDao> localMusicDaoProvider;

  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NetworkObservableProvider> networkObservableProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PlaylistChangesManager> playlistChangesManagerProvider;

  public PlaylistsDao_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<CacheProvider> cacheProvider, Provider<LocalMusicDao> localMusicDaoProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PlaylistChangesManager> playlistChangesManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.cacheProvider = cacheProvider;
    this.localMusicDaoProvider = localMusicDaoProvider;
    this.localMusicBpmDaoProvider = localMusicBpmDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.analyticsProvider = analyticsProvider;
    this.playlistChangesManagerProvider = playlistChangesManagerProvider;
  }

  @Override
  public PlaylistsDao get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. A provider
    // that throws stops the build before later providers are called.
    return new PlaylistsDao(apiServiceProvider.get(), networkSchedulerProvider.get(), uiSchedulerProvider.get(), cacheProvider.get(), localMusicDaoProvider.get(), localMusicBpmDaoProvider.get(), userPreferencesProvider.get(), appPreferencesProvider.get(), networkObservableProvider.get(), analyticsProvider.get(), playlistChangesManagerProvider.get());
  }

  public static PlaylistsDao_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<CacheProvider> cacheProvider, Provider<LocalMusicDao> localMusicDaoProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PlaylistChangesManager> playlistChangesManagerProvider) {
    return new PlaylistsDao_Factory(apiServiceProvider, networkSchedulerProvider, uiSchedulerProvider, cacheProvider, localMusicDaoProvider, localMusicBpmDaoProvider, userPreferencesProvider, appPreferencesProvider, networkObservableProvider, analyticsProvider, playlistChangesManagerProvider);
  }

  /**
   * Takes the same eleven values, in the same order, that get() passes to the constructor.
   */
  public static PlaylistsDao newInstance(ApiService apiService, Scheduler networkScheduler,
      Scheduler uiScheduler, CacheProvider cacheProvider, LocalMusicDao localMusicDao,
      LocalMusicBpmDao localMusicBpmDao, UserPreferences userPreferences,
      AppPreferences appPreferences, NetworkObservableProvider networkObservableProvider,
      Analytics analytics, PlaylistChangesManager playlistChangesManager) {
    return new PlaylistsDao(apiService, networkScheduler, uiScheduler, cacheProvider, localMusicDao, localMusicBpmDao, userPreferences, appPreferences, networkObservableProvider, analytics, playlistChangesManager);
  }
}
