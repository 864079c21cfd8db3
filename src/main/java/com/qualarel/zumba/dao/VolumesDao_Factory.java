/*
 * Builds VolumesDao for Dagger from an API service provider and two scheduler providers. get()
 * resolves them per call and constructs a new DAO, create() only stores the providers, and
 * newInstance() constructs from values.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VolumesDao_Factory
    implements Factory<VolumesDao> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Here the UI scheduler comes before the network scheduler, the reverse of VideoCategoryDao's
   * factory. Both have type Provider<Scheduler>, so a swap would still compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  public VolumesDao_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
  }

  @Override
  public VolumesDao get() {
    return new VolumesDao(apiServiceProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get());
  }

  public static VolumesDao_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider) {
    return new VolumesDao_Factory(apiServiceProvider, uiSchedulerProvider, networkSchedulerProvider);
  }

  public static VolumesDao newInstance(ApiService apiService, Scheduler uiScheduler,
      Scheduler networkScheduler) {
    return new VolumesDao(apiService, uiScheduler, networkScheduler);
  }
}
