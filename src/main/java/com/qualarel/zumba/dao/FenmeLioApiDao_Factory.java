/*
 * Builds FenmeLioApiDao instances for Dagger's object graph from a network Scheduler and an
 * ApiService. create keeps the two providers in a factory whose get() asks them for values.
 * newInstance calls the constructor with values the caller already holds.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Provider for FenmeLioApiDao. Both dependencies are resolved again on every get().
 */
public final class FenmeLioApiDao_Factory implements Factory<FenmeLioApiDao> {
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public FenmeLioApiDao_Factory(
      Provider<Scheduler> networkSchedulerProvider, Provider<ApiService> apiServiceProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FenmeLioApiDao get() {
    // The order, scheduler then ApiService, must match the FenmeLioApiDao constructor.
    return new FenmeLioApiDao(networkSchedulerProvider.get(), apiServiceProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static FenmeLioApiDao_Factory create(
      Provider<Scheduler> networkSchedulerProvider, Provider<ApiService> apiServiceProvider) {
    return new FenmeLioApiDao_Factory(networkSchedulerProvider, apiServiceProvider);
  }

  public static FenmeLioApiDao newInstance(
      Scheduler networkScheduler, ApiService apiService) {
    return new FenmeLioApiDao(networkScheduler, apiService);
  }
}
