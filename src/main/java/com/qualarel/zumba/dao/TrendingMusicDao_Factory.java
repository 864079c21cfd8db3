/*
 * Builds TrendingMusicDao for Dagger from providers for a network scheduler, a network observable
 * provider, the auth DAO and the API service. get() resolves all four per call and constructs a
 * new DAO. create() wraps the providers into a factory, and newInstance() takes resolved values.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TrendingMusicDao_Factory
    implements Factory<TrendingMusicDao> {
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<NetworkObservableProvider> networkObservableProvider;

  private final Provider<AuthDao> authDaoProvider;

  /**
   * Named serviceProvider, yet its value goes into the constructor's last slot, which newInstance
   * calls apiService.
   */
  private final Provider<ApiService> serviceProvider;

  public TrendingMusicDao_Factory(Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<AuthDao> authDaoProvider, Provider<ApiService> serviceProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.authDaoProvider = authDaoProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TrendingMusicDao get() {
    // The scheduler comes first here, unlike factories that lead with the API service. Argument
    // order must follow this DAO's constructor, not a shared pattern.
    return new TrendingMusicDao(networkSchedulerProvider.get(), networkObservableProvider.get(), authDaoProvider.get(), serviceProvider.get());
  }

  public static TrendingMusicDao_Factory create(Provider<Scheduler> networkSchedulerProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<AuthDao> authDaoProvider, Provider<ApiService> serviceProvider) {
    return new TrendingMusicDao_Factory(networkSchedulerProvider, networkObservableProvider, authDaoProvider, serviceProvider);
  }

  public static TrendingMusicDao newInstance(Scheduler networkScheduler,
      NetworkObservableProvider networkObservableProvider, AuthDao authDao, ApiService apiService) {
    return new TrendingMusicDao(networkScheduler, networkObservableProvider, authDao, apiService);
  }
}
