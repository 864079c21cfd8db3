/*
 * Dagger factory for FeaturedDao. It stores six providers and, on each get(), resolves them in the
 * order of FeaturedDao's constructor and calls newInstance, so every call builds a new FeaturedDao
 * together with its four inner feed DAOs. create() and the constructor do nothing beyond storing
 * the providers.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FeaturedDao_Factory implements Factory<FeaturedDao> {
  private final Provider<ApiService> serviceProvider;

  /**
   * A Provider of NetworkObservableProvider, named after the dependency it yields; the same naming
   * holds for cacheProvider.
   */
  private final Provider<NetworkObservableProvider> networkObservableProvider;

  /**
   * The one Scheduler provider here; its value is handed to every inner DAO that FeaturedDao
   * builds.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<AuthDao> authDaoProvider;

  private final Provider<HomeDao> homeDaoProvider;

  private final Provider<CacheProvider> cacheProvider;

  public FeaturedDao_Factory(Provider<ApiService> serviceProvider, Provider<NetworkObservableProvider> networkObservableProvider, Provider<Scheduler> networkSchedulerProvider, Provider<AuthDao> authDaoProvider, Provider<HomeDao> homeDaoProvider, Provider<CacheProvider> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.authDaoProvider = authDaoProvider;
    this.homeDaoProvider = homeDaoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FeaturedDao get() {
    return newInstance(serviceProvider.get(), networkObservableProvider.get(), networkSchedulerProvider.get(), authDaoProvider.get(), homeDaoProvider.get(), cacheProvider.get());
  }

  public static FeaturedDao_Factory create(Provider<ApiService> serviceProvider, Provider<NetworkObservableProvider> networkObservableProvider, Provider<Scheduler> networkSchedulerProvider, Provider<AuthDao> authDaoProvider, Provider<HomeDao> homeDaoProvider, Provider<CacheProvider> cacheProvider) {
    return new FeaturedDao_Factory(serviceProvider, networkObservableProvider, networkSchedulerProvider, authDaoProvider, homeDaoProvider, cacheProvider);
  }

  /**
   * The constructor takes service, network observable provider, scheduler, AuthDao, HomeDao and
   * cache provider in this order, and newInstance must keep it.
   */
  public static FeaturedDao newInstance(ApiService service, NetworkObservableProvider networkObservableProvider, Scheduler networkScheduler, AuthDao authDao, HomeDao homeDao, CacheProvider cacheProvider) {
    return new FeaturedDao(service, networkObservableProvider, networkScheduler, authDao, homeDao, cacheProvider);
  }
}
