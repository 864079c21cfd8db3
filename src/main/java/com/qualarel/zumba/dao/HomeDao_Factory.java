/*
 * Supplies HomeDao instances to Dagger by holding one provider per constructor argument. get()
 * reads each of the four providers at call time and passes the values to the HomeDao constructor
 * in a fixed order: network scheduler, API service, cache provider, network observable provider.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class HomeDao_Factory implements Factory<HomeDao> {
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CacheProvider> cacheProvider;

  private final Provider<NetworkObservableProvider> networkObservableProvider;

  public HomeDao_Factory(Provider<Scheduler> networkSchedulerProvider,
      Provider<ApiService> apiServiceProvider, Provider<CacheProvider> cacheProvider,
      Provider<NetworkObservableProvider> networkObservableProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.networkObservableProvider = networkObservableProvider;
  }

  @Override
  public HomeDao get() {
    // The providers are read on every call, so each get() builds a new HomeDao rather than reusing
    // an earlier one.
    return new HomeDao(networkSchedulerProvider.get(), apiServiceProvider.get(), cacheProvider.get(), networkObservableProvider.get());
  }

  /**
   * Wraps the four providers in a factory, keeping the same argument order as the constructor.
   */
  public static HomeDao_Factory create(Provider<Scheduler> networkSchedulerProvider, Provider<ApiService> apiServiceProvider, Provider<CacheProvider> cacheProvider, Provider<NetworkObservableProvider> networkObservableProvider) {
    return new HomeDao_Factory(networkSchedulerProvider, apiServiceProvider, cacheProvider, networkObservableProvider);
  }

  /**
   * Builds a HomeDao directly from ready values, without going through any provider.
   */
  public static HomeDao newInstance(Scheduler networkScheduler, ApiService apiService,
      CacheProvider cacheProvider, NetworkObservableProvider networkObservableProvider) {
    return new HomeDao(networkScheduler, apiService, cacheProvider, networkObservableProvider);
  }
}
