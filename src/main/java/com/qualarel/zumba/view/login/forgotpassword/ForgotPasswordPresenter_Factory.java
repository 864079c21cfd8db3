/*
 * Builds ForgotPasswordPresenter instances for Dagger. get() creates a new presenter on every call
 * from the current provider values, while the static newInstance builds one from values the caller
 * already holds. The constructor and create only store the three providers.
 */
package com.qualarel.zumba.view.login.forgotpassword;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  public ForgotPasswordPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Both schedulers have the type Scheduler, so only the argument order, UI first and network
    // second, keeps them apart; swapping them would still compile.
    return new ForgotPasswordPresenter(apiServiceProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider) {
    return new ForgotPasswordPresenter_Factory(apiServiceProvider, uiSchedulerProvider, networkSchedulerProvider);
  }

  /** Proxies {@link ForgotPasswordPresenter#ForgotPasswordPresenter(ApiService, Scheduler, Scheduler)}. */
  public static ForgotPasswordPresenter newInstance(ApiService apiService,
      Scheduler uiScheduler, Scheduler networkScheduler) {
    return new ForgotPasswordPresenter(apiService, uiScheduler, networkScheduler);
  }
}
