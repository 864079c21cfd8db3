/*
 * Builds MusicCategoryDao for Dagger from a network Scheduler, a UI Scheduler and an ApiService,
 * resolving each provider again on every get(). create stores the providers, and newInstance calls
 * the constructor with values the caller already holds.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MusicCategoryDao_Factory implements Factory<MusicCategoryDao> {
  /**
   * The network scheduler comes before the UI one in every signature here; both are
   * Provider<Scheduler>, so a swap would compile unnoticed.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<ApiService> serviceProvider;

  public MusicCategoryDao_Factory(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<ApiService> serviceProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MusicCategoryDao get() {
    return new MusicCategoryDao(
        networkSchedulerProvider.get(), uiSchedulerProvider.get(), serviceProvider.get());
  }

  public static MusicCategoryDao_Factory create(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<ApiService> serviceProvider) {
    return new MusicCategoryDao_Factory(
        networkSchedulerProvider, uiSchedulerProvider, serviceProvider);
  }

  public static MusicCategoryDao newInstance(
      Scheduler networkScheduler, Scheduler uiScheduler, ApiService service) {
    return new MusicCategoryDao(networkScheduler, uiScheduler, service);
  }
}
