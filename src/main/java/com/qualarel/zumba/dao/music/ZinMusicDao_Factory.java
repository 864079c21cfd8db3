/*
 * Builds ZinMusicDao objects for dependency injection from seven providers: API service, app
 * preferences, local music DAO, user preferences, a network scheduler, a network observable
 * provider and a cache provider. The constructor and create only hold the providers, and get
 * resolves every one of them to build a new DAO on each call. newInstance does the same
 * construction from values that are already resolved.
 */
package com.qualarel.zumba.dao.music;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.dao.LocalMusicDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ZinMusicDao_Factory implements Factory<ZinMusicDao> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * App preferences and user preferences are separate types, so the compiler rejects an exchange
   * between the two.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * In this factory the local music DAO comes third, after the API service and app preferences,
   * while MusicFavoritesDao_Factory puts it first, so argument lists cannot be copied between the
   * two unchanged.
   */
  private final Provider<LocalMusicDao> localMusicDaoProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  /**
   * get on this provider returns the NetworkObservableProvider instance that the DAO constructor
   * receives.
   */
  private final Provider<NetworkObservableProvider> networkObservableProvider;

  private final Provider<CacheProvider> cacheProvider;

  public ZinMusicDao_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LocalMusicDao> localMusicDaoProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<CacheProvider> cacheProvider) {
    // There are no null checks here, so a null provider is only noticed when get calls it.
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.localMusicDaoProvider = localMusicDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ZinMusicDao get() {
    // Each provider is queried in argument order, and a new ZinMusicDao is returned on every call.
    return new ZinMusicDao(
        apiServiceProvider.get(),
        appPreferencesProvider.get(),
        localMusicDaoProvider.get(),
        userPreferencesProvider.get(),
        networkSchedulerProvider.get(),
        networkObservableProvider.get(),
        cacheProvider.get());
  }

  public static ZinMusicDao_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LocalMusicDao> localMusicDaoProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<CacheProvider> cacheProvider) {
    return new ZinMusicDao_Factory(
        apiServiceProvider,
        appPreferencesProvider,
        localMusicDaoProvider,
        userPreferencesProvider,
        networkSchedulerProvider,
        networkObservableProvider,
        cacheProvider);
  }

  /** Proxies {@link ZinMusicDao#ZinMusicDao(ApiService, AppPreferences, LocalMusicDao, UserPreferences, Scheduler, NetworkObservableProvider, CacheProvider)}. */
  public static ZinMusicDao newInstance(
      ApiService apiService,
      AppPreferences appPreferences,
      LocalMusicDao localMusicDao,
      UserPreferences userPreferences,
      Scheduler networkScheduler,
      NetworkObservableProvider networkObservableProvider,
      CacheProvider cacheProvider) {
    // The arguments follow the ZinMusicDao constructor signature given in the Javadoc above.
    return new ZinMusicDao(
        apiService,
        appPreferences,
        localMusicDao,
        userPreferences,
        networkScheduler,
        networkObservableProvider,
        cacheProvider);
  }
}
