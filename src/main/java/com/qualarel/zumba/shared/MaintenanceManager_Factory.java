/*
 * Builds MaintenanceManager instances for Dagger from three providers: an InterceptorsApiService,
 * a network Scheduler and a UI Scheduler. Each get() call pulls one value from every provider and
 * passes them to newInstance, so each call constructs a new manager; whether the dependencies
 * themselves are shared is up to the providers.
 */
package com.qualarel.zumba.shared;

import com.qualarel.zumba.api.InterceptorsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MaintenanceManager_Factory implements Factory<MaintenanceManager> {
  private final Provider<InterceptorsApiService> apiServiceProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only the constructor's
   * argument order tells network from UI; swapping the two arguments would still compile.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public MaintenanceManager_Factory(Provider<InterceptorsApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MaintenanceManager get() {
    return newInstance(apiServiceProvider.get(), networkSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static MaintenanceManager_Factory create(Provider<InterceptorsApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new MaintenanceManager_Factory(apiServiceProvider, networkSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * Static so callers holding ready values can build a manager without any providers.
   */
  public static MaintenanceManager newInstance(InterceptorsApiService apiService,
      Scheduler networkScheduler, Scheduler uiScheduler) {
    return new MaintenanceManager(apiService, networkScheduler, uiScheduler);
  }
}
