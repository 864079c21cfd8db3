/*
 * Builds VideoFavoritesDao objects for dependency injection. The DAO is wired to the API service,
 * a VideoFavoriteDelegate, user preferences, app preferences, a network scheduler, a network
 * observable provider and a cache provider. The constructor and create keep only the providers.
 * get resolves each of them once per call to build one DAO, while newInstance builds the DAO from
 * values that are already resolved.
 */
package com.qualarel.zumba.dao.video;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.dao.favorite.VideoFavoriteDelegate;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VideoFavoritesDao_Factory implements Factory<VideoFavoritesDao> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The favorite delegate is resolved through its own provider only when get runs, so this factory
   * can be built before any delegate exists.
   */
  private final Provider<VideoFavoriteDelegate> favoriteDelegateProvider;

  /**
   * The user preferences and app preferences providers have different types, so their order is
   * enforced by the compiler.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * This is the single Scheduler dependency of this DAO; no UI scheduler is passed here.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<NetworkObservableProvider> networkObservableProvider;

  private final Provider<CacheProvider> cacheProvider;

  public VideoFavoritesDao_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<VideoFavoriteDelegate> favoriteDelegateProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<CacheProvider> cacheProvider) {
    // These assignments store the providers as they are, without resolving or checking them, so a
    // null provider fails only at get time.
    this.apiServiceProvider = apiServiceProvider;
    this.favoriteDelegateProvider = favoriteDelegateProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public VideoFavoritesDao get() {
    // The order is API service, delegate, user preferences, app preferences, scheduler, network
    // observable provider and cache provider, and a new VideoFavoritesDao comes back on every
    // call.
    return new VideoFavoritesDao(
        apiServiceProvider.get(),
        favoriteDelegateProvider.get(),
        userPreferencesProvider.get(),
        appPreferencesProvider.get(),
        networkSchedulerProvider.get(),
        networkObservableProvider.get(),
        cacheProvider.get());
  }

  public static VideoFavoritesDao_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<VideoFavoriteDelegate> favoriteDelegateProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<CacheProvider> cacheProvider) {
    return new VideoFavoritesDao_Factory(
        apiServiceProvider,
        favoriteDelegateProvider,
        userPreferencesProvider,
        appPreferencesProvider,
        networkSchedulerProvider,
        networkObservableProvider,
        cacheProvider);
  }

  /** Proxies {@link VideoFavoritesDao#VideoFavoritesDao(ApiService, VideoFavoriteDelegate, UserPreferences, AppPreferences, Scheduler, NetworkObservableProvider, CacheProvider)}. */
  public static VideoFavoritesDao newInstance(
      ApiService apiService,
      VideoFavoriteDelegate favoriteDelegate,
      UserPreferences userPreferences,
      AppPreferences appPreferences,
      Scheduler networkScheduler,
      NetworkObservableProvider networkObservableProvider,
      CacheProvider cacheProvider) {
    // Arguments must stay aligned with the get method and the DAO constructor, with the delegate
    // second, right after the API service.
    return new VideoFavoritesDao(
        apiService,
        favoriteDelegate,
        userPreferences,
        appPreferences,
        networkScheduler,
        networkObservableProvider,
        cacheProvider);
  }
}
