/*
 * Builds VideoFavoriteDelegate objects for dependency injection, using the same seven kinds of
 * dependency as the music favorite delegate: API service, analytics, auth DAO, network observable
 * provider, favorites cache, a network scheduler and a UI scheduler. Construction and create only
 * keep the providers, and get resolves all of them at once to build one delegate. newInstance
 * takes resolved values directly and does not use the providers.
 */
package com.qualarel.zumba.dao.favorite;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.dao.AuthDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VideoFavoriteDelegate_Factory implements Factory<VideoFavoriteDelegate> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthDao> authDaoProvider;

  /**
   * Calling get on this provider yields the NetworkObservableProvider object that is handed to the
   * delegate.
   */
  private final Provider<NetworkObservableProvider> networkObservableProvider;

  private final Provider<FavoritesCache> favoritesCacheProvider;

  /**
   * This field and uiSchedulerProvider have the same type, so the compiler cannot catch it if they
   * are exchanged; they stay correct only by keeping the network scheduler in the sixth
   * constructor slot and the UI scheduler in the seventh.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public VideoFavoriteDelegate_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthDao> authDaoProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Nothing is resolved or validated during construction, so any failure inside a provider shows
    // up only when get is called.
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.authDaoProvider = authDaoProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.favoritesCacheProvider = favoritesCacheProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public VideoFavoriteDelegate get() {
    // A new VideoFavoriteDelegate is built on every call, and each provider's get runs in argument
    // order from the API service to the UI scheduler.
    return new VideoFavoriteDelegate(
        apiServiceProvider.get(),
        analyticsProvider.get(),
        authDaoProvider.get(),
        networkObservableProvider.get(),
        favoritesCacheProvider.get(),
        networkSchedulerProvider.get(),
        uiSchedulerProvider.get());
  }

  public static VideoFavoriteDelegate_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthDao> authDaoProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VideoFavoriteDelegate_Factory(
        apiServiceProvider,
        analyticsProvider,
        authDaoProvider,
        networkObservableProvider,
        favoritesCacheProvider,
        networkSchedulerProvider,
        uiSchedulerProvider);
  }

  /** Proxies {@link VideoFavoriteDelegate#VideoFavoriteDelegate(ApiService, Analytics, AuthDao, NetworkObservableProvider, FavoritesCache, Scheduler, Scheduler)}. */
  public static VideoFavoriteDelegate newInstance(
      ApiService apiService,
      Analytics analytics,
      AuthDao authDao,
      NetworkObservableProvider networkObservableProvider,
      FavoritesCache favoritesCache,
      Scheduler networkScheduler,
      Scheduler uiScheduler) {
    // These arguments must keep the constructor's order, because the two Scheduler parameters
    // would also accept each other's value without any error.
    return new VideoFavoriteDelegate(
        apiService,
        analytics,
        authDao,
        networkObservableProvider,
        favoritesCache,
        networkScheduler,
        uiScheduler);
  }
}
