/*
 * Dagger factory for SollaRoDao: create() stores four providers, get() resolves them and passes
 * the values to newInstance, and newInstance calls the SollaRoDao constructor directly.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SollaRoDao_Factory implements Factory<SollaRoDao> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Holds a Provider of CacheProvider; get() calls it to obtain the cache provider passed to the
   * DAO.
   */
  private final Provider<CacheProvider> cacheProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  /**
   * Shares the type Provider<Scheduler> with networkSchedulerProvider; the constructor's parameter
   * order alone tells them apart, so the two must not be swapped.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public SollaRoDao_Factory(Provider<ApiService> apiServiceProvider, Provider<CacheProvider> cacheProvider, Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SollaRoDao get() {
    // Each call resolves all four providers and builds a new SollaRoDao. The class's
    // @Singleton scope is not applied by this factory.
    return newInstance(apiServiceProvider.get(), cacheProvider.get(), networkSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static SollaRoDao_Factory create(Provider<ApiService> apiServiceProvider, Provider<CacheProvider> cacheProvider, Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new SollaRoDao_Factory(apiServiceProvider, cacheProvider, networkSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * Usable directly when the four values are at hand; like get(), it returns a new SollaRoDao on
   * every call.
   */
  public static SollaRoDao newInstance(ApiService apiService, CacheProvider cacheProvider, Scheduler networkScheduler, Scheduler uiScheduler) {
    return new SollaRoDao(apiService, cacheProvider, networkScheduler, uiScheduler);
  }
}
