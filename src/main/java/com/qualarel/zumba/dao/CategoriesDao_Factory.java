/*
 * Dagger factory that assembles CategoriesDao from five providers: the API service, the cache
 * provider, AuthDao, a Scheduler and the NetworkObservableProvider. create() and the constructor
 * only store the providers; get() resolves every one of them and passes the values to newInstance,
 * which calls the CategoriesDao constructor in the same parameter order.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CategoriesDao_Factory implements Factory<CategoriesDao> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Holds a Provider of CacheProvider, not a CacheProvider itself; get() calls it to obtain the
   * cache.
   */
  private final Provider<CacheProvider> cacheProvider;

  private final Provider<AuthDao> authDaoProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<NetworkObservableProvider> networkObservableProvider;

  public CategoriesDao_Factory(Provider<ApiService> apiServiceProvider, Provider<CacheProvider> cacheProvider, Provider<AuthDao> authDaoProvider, Provider<Scheduler> networkSchedulerProvider, Provider<NetworkObservableProvider> networkObservableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.authDaoProvider = authDaoProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.networkObservableProvider = networkObservableProvider;
  }

  @Override
  public CategoriesDao get() {
    // Each call builds a fresh CategoriesDao; any reuse comes from the component's scoping, not
    // from this factory.
    return newInstance(apiServiceProvider.get(), cacheProvider.get(), authDaoProvider.get(), networkSchedulerProvider.get(), networkObservableProvider.get());
  }

  public static CategoriesDao_Factory create(Provider<ApiService> apiServiceProvider, Provider<CacheProvider> cacheProvider, Provider<AuthDao> authDaoProvider, Provider<Scheduler> networkSchedulerProvider, Provider<NetworkObservableProvider> networkObservableProvider) {
    return new CategoriesDao_Factory(apiServiceProvider, cacheProvider, authDaoProvider, networkSchedulerProvider, networkObservableProvider);
  }

  /**
   * Parameter order mirrors the CategoriesDao constructor and the fields above.
   */
  public static CategoriesDao newInstance(ApiService apiService, CacheProvider cacheProvider, AuthDao authDao, Scheduler networkScheduler, NetworkObservableProvider networkObservableProvider) {
    return new CategoriesDao(apiService, cacheProvider, authDao, networkScheduler, networkObservableProvider);
  }
}
