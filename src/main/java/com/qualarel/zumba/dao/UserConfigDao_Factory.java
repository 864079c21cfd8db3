/*
 * Provides UserConfigDao to Dagger from an ApiService provider and one scheduler provider. get()
 * resolves both per call, create() stores them, and newInstance() builds from values.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserConfigDao_Factory
    implements Factory<UserConfigDao> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Holds the only scheduler this DAO receives, passed as the second constructor argument.
   */
  private final Provider<Scheduler> netShedulerProvider;

  public UserConfigDao_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> netShedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.netShedulerProvider = netShedulerProvider;
  }

  @Override
  public UserConfigDao get() {
    return new UserConfigDao(apiServiceProvider.get(), netShedulerProvider.get());
  }

  public static UserConfigDao_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> netShedulerProvider) {
    return new UserConfigDao_Factory(apiServiceProvider, netShedulerProvider);
  }

  public static UserConfigDao newInstance(ApiService apiService, Scheduler netSheduler) {
    return new UserConfigDao(apiService, netSheduler);
  }
}
