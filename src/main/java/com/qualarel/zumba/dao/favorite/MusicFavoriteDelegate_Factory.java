/*
 * Builds MusicFavoriteDelegate objects for dependency injection from seven providers: API service,
 * analytics, auth DAO, network observable provider, favorites cache and two schedulers. The
 * constructor and create only store the providers, so no dependency is resolved until get runs.
 * get then takes one value from each provider and passes them, in constructor order, to a new
 * delegate. newInstance skips the providers and takes values that are already resolved.
 */
package com.qualarel.zumba.dao.favorite;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.dao.AuthDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MusicFavoriteDelegate_Factory implements Factory<MusicFavoriteDelegate> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthDao> authDaoProvider;

  /**
   * This field is a javax.inject Provider whose get returns a NetworkObservableProvider instance,
   * and that instance is what the delegate receives.
   */
  private final Provider<NetworkObservableProvider> networkObservableProvider;

  private final Provider<FavoritesCache> favoritesCacheProvider;

  /**
   * The network and UI scheduler providers share the type Provider<Scheduler>, so only their
   * position tells them apart; swapping them still compiles but gives the delegate the wrong
   * scheduler for each role.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public MusicFavoriteDelegate_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthDao> authDaoProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // These lines only store references and check none of them for null, so a null provider fails
    // with a NullPointerException at the first get call, not here.
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.authDaoProvider = authDaoProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.favoritesCacheProvider = favoritesCacheProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MusicFavoriteDelegate get() {
    // Each call resolves all seven providers again and builds a new delegate; whether the
    // dependencies are shared between delegates depends only on what each provider returns at that
    // moment.
    return new MusicFavoriteDelegate(
        apiServiceProvider.get(),
        analyticsProvider.get(),
        authDaoProvider.get(),
        networkObservableProvider.get(),
        favoritesCacheProvider.get(),
        networkSchedulerProvider.get(),
        uiSchedulerProvider.get());
  }

  public static MusicFavoriteDelegate_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthDao> authDaoProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<FavoritesCache> favoritesCacheProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MusicFavoriteDelegate_Factory(
        apiServiceProvider,
        analyticsProvider,
        authDaoProvider,
        networkObservableProvider,
        favoritesCacheProvider,
        networkSchedulerProvider,
        uiSchedulerProvider);
  }

  /** Proxies {@link MusicFavoriteDelegate#MusicFavoriteDelegate(ApiService, Analytics, AuthDao, NetworkObservableProvider, FavoritesCache, Scheduler, Scheduler)}. */
  public static MusicFavoriteDelegate newInstance(
      ApiService apiService,
      Analytics analytics,
      AuthDao authDao,
      NetworkObservableProvider networkObservableProvider,
      FavoritesCache favoritesCache,
      Scheduler networkScheduler,
      Scheduler uiScheduler) {
    // The arguments must follow the delegate constructor's order exactly, with networkScheduler
    // before uiScheduler.
    return new MusicFavoriteDelegate(
        apiService,
        analytics,
        authDao,
        networkObservableProvider,
        favoritesCache,
        networkScheduler,
        uiScheduler);
  }
}
