/*
 * Supplies VideoCategoryDao to Dagger from a network scheduler, a UI scheduler and an API service
 * provider. get() resolves the three in that order and constructs a new DAO. create() just stores
 * the providers, and newInstance() takes resolved values.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VideoCategoryDao_Factory
    implements Factory<VideoCategoryDao> {
  private final Provider<Scheduler> networkSchedulerProvider;

  /**
   * Both schedulers share the type Provider<Scheduler>. Swapping the first two arguments anywhere
   * would still compile but hand the DAO the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<ApiService> serviceProvider;

  public VideoCategoryDao_Factory(Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<ApiService> serviceProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VideoCategoryDao get() {
    return new VideoCategoryDao(networkSchedulerProvider.get(), uiSchedulerProvider.get(), serviceProvider.get());
  }

  public static VideoCategoryDao_Factory create(Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<ApiService> serviceProvider) {
    return new VideoCategoryDao_Factory(networkSchedulerProvider, uiSchedulerProvider, serviceProvider);
  }

  public static VideoCategoryDao newInstance(Scheduler networkScheduler,
      Scheduler uiScheduler, ApiService service) {
    return new VideoCategoryDao(networkScheduler, uiScheduler, service);
  }
}
