/*
 * Builds AllVideosDao objects for dependency injection from six providers: API service, user
 * preferences, app preferences, a network scheduler, a network observable provider and a cache
 * provider. Unlike the other DAO factories, it takes neither a favorite delegate nor a local music
 * DAO. Providers are stored at creation and resolved together in get, and newInstance builds the
 * DAO from values that are already resolved.
 */
package com.qualarel.zumba.dao.video;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AllVideosDao_Factory implements Factory<AllVideosDao> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  /**
   * This provider's get yields the NetworkObservableProvider passed to the DAO, and cacheProvider
   * below works the same way for CacheProvider.
   */
  private final Provider<NetworkObservableProvider> networkObservableProvider;

  private final Provider<CacheProvider> cacheProvider;

  public AllVideosDao_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<CacheProvider> cacheProvider) {
    // Only references are kept here, so building this factory does not trigger construction of any
    // dependency.
    this.apiServiceProvider = apiServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AllVideosDao get() {
    // Every call resolves all six providers again and returns a new AllVideosDao, with user
    // preferences passed before app preferences.
    return new AllVideosDao(
        apiServiceProvider.get(),
        userPreferencesProvider.get(),
        appPreferencesProvider.get(),
        networkSchedulerProvider.get(),
        networkObservableProvider.get(),
        cacheProvider.get());
  }

  public static AllVideosDao_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<CacheProvider> cacheProvider) {
    // create is a static route to the constructor and takes the same six providers in the same
    // order.
    return new AllVideosDao_Factory(
        apiServiceProvider,
        userPreferencesProvider,
        appPreferencesProvider,
        networkSchedulerProvider,
        networkObservableProvider,
        cacheProvider);
  }

  /** Proxies {@link AllVideosDao#AllVideosDao(ApiService, UserPreferences, AppPreferences, Scheduler, NetworkObservableProvider, CacheProvider)}. */
  public static AllVideosDao newInstance(
      ApiService apiService,
      UserPreferences userPreferences,
      AppPreferences appPreferences,
      Scheduler networkScheduler,
      NetworkObservableProvider networkObservableProvider,
      CacheProvider cacheProvider) {
    // The six arguments keep the constructor's order; they all have distinct types, so a
    // reordering that is not matched fails to compile.
    return new AllVideosDao(
        apiService,
        userPreferences,
        appPreferences,
        networkScheduler,
        networkObservableProvider,
        cacheProvider);
  }
}
