/*
 * Builds MusicFavoritesDao objects for dependency injection. The DAO is wired to the local music
 * DAO, the API service, a MusicFavoriteDelegate, user preferences, a network scheduler, a network
 * observable provider and a cache provider. Providers are stored when the factory is created,
 * either by the constructor or by create, and are asked for values only inside get, which builds
 * one DAO per call. newInstance builds the DAO from values that are already resolved.
 */
package com.qualarel.zumba.dao.music;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.dao.LocalMusicDao;
import com.qualarel.zumba.dao.favorite.MusicFavoriteDelegate;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MusicFavoritesDao_Factory implements Factory<MusicFavoritesDao> {
  private final Provider<LocalMusicDao> localMusicDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The favorite delegate is itself an injected object, so it is resolved from this provider at
   * get time, not when this factory is created.
   */
  private final Provider<MusicFavoriteDelegate> favoriteDelegateProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * This is the only Scheduler dependency here, so it cannot be confused with another argument of
   * the same type.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<NetworkObservableProvider> networkObservableProvider;

  /**
   * The field is a javax.inject Provider whose get returns the CacheProvider object that is passed
   * to the DAO.
   */
  private final Provider<CacheProvider> cacheProvider;

  public MusicFavoritesDao_Factory(
      Provider<LocalMusicDao> localMusicDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MusicFavoriteDelegate> favoriteDelegateProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<CacheProvider> cacheProvider) {
    // Storing the providers without calling them keeps creation of this factory independent of
    // whether the dependencies can be built yet.
    this.localMusicDaoProvider = localMusicDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.favoriteDelegateProvider = favoriteDelegateProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public MusicFavoritesDao get() {
    // The argument order is local music DAO, API service, delegate, user preferences, scheduler,
    // network observable provider, cache provider, which is not the order used by the other music
    // DAO factory.
    return new MusicFavoritesDao(
        localMusicDaoProvider.get(),
        apiServiceProvider.get(),
        favoriteDelegateProvider.get(),
        userPreferencesProvider.get(),
        networkSchedulerProvider.get(),
        networkObservableProvider.get(),
        cacheProvider.get());
  }

  public static MusicFavoritesDao_Factory create(
      Provider<LocalMusicDao> localMusicDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MusicFavoriteDelegate> favoriteDelegateProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<CacheProvider> cacheProvider) {
    return new MusicFavoritesDao_Factory(
        localMusicDaoProvider,
        apiServiceProvider,
        favoriteDelegateProvider,
        userPreferencesProvider,
        networkSchedulerProvider,
        networkObservableProvider,
        cacheProvider);
  }

  /** Proxies {@link MusicFavoritesDao#MusicFavoritesDao(LocalMusicDao, ApiService, MusicFavoriteDelegate, UserPreferences, Scheduler, NetworkObservableProvider, CacheProvider)}. */
  public static MusicFavoritesDao newInstance(
      LocalMusicDao localMusicDao,
      ApiService apiService,
      MusicFavoriteDelegate favoriteDelegate,
      UserPreferences userPreferences,
      Scheduler networkScheduler,
      NetworkObservableProvider networkObservableProvider,
      CacheProvider cacheProvider) {
    // Keep this order in step with the get method and the DAO constructor; each parameter has a
    // different type, so a reordering that is not matched would fail to compile instead of running
    // with misplaced values.
    return new MusicFavoritesDao(
        localMusicDao,
        apiService,
        favoriteDelegate,
        userPreferences,
        networkScheduler,
        networkObservableProvider,
        cacheProvider);
  }
}
